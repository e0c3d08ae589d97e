/*
 * Provides composable lambdas for input-bar slots: a button label, an ActiveChatInputBar, a
 * placeholder column and a full TelleTixInputBar. Each callback passed to those bars is a no-op,
 * so they render layout without reacting to sends, typing or navigation.
 */
package telletix.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.form.theme.Spacing

object TelleTixInputBarComposables {
    /**
     * The RowScope receiver means this can only be invoked inside a Row-based slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.input_bar_button),
            modifier = Modifier.padding(Spacing.PaddingTokens.medium),
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * Arguments are positional: two false flags, then a two-argument and a one-argument no-op
     * lambda, matched by ActiveChatInputBar's parameter order.
     */
    val inputBarContainerContent: @Composable RowScope.() -> Unit = {
        ActiveChatInputBar(false, false, { _, _ -> }, {})
    }

    /**
     * Places the placeholder at the column's top-start corner.
     */
    val trailingContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TelleTixInputBarPlaceholder()
        }
    }

    val bottomBarContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Enabled, not expanded, no pre-chat required; every callback is a no-op, so sending or
            // navigating changes nothing.
            TelleTixInputBar(enabled = true, expanded = false, onSend = { _, _ -> }, sendTypingEvent = {}, dorveNoRequired = false, onNavigate = {})
        }
    }
}

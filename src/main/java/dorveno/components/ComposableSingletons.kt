/*
 * Holds one shared composable lambda that draws the localized button label with medium padding and
 * labelLarge typography.
 */
package dorveno.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.form.theme.Spacing
import resources.R

object ComposableSingletons {
    /**
     * The RowScope receiver limits it to Row-scoped content slots, and as an object val every
     * caller shares one lambda instance.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.dorveno_button_text),
            modifier = Modifier.padding(Spacing.PaddingTokens.medium),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

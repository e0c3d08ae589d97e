package n40

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.checkin.guests.state.PassportGuestSelectionState
import app.theme2.SpacingScale
import app.theme2.AppTheme
import app.theme2.TextSecondary
import app.presentation.buttons.CMPrimaryButton
import app.ui.counter.Counter
import app.ui.error.ShowFullScreenError

/**
 * Renders one guest row: the title sits above a row with the label on the left and the counter
 * pushed to the right edge. The counter's callbacks and increase limit come straight from the
 * state.
 */
@Composable
private fun GuestSelector(
    selector: PassportGuestSelectionState.GuestSelector,
) {
    Column {
        Text(
            text = selector.title,
            color = TextSecondary,
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(SpacingScale.spacing8))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = selector.label,
                color = AppTheme.colors.palette24,
                style = AppTheme.typography.bodyBold,
            )
            Counter(
                count = selector.count,
                onDecrease = selector.onDecrease,
                onIncrease = selector.onIncrease,
                canIncrease = selector.canIncrease,
            )
        }
    }
}

@Composable
fun PassportGuestSelectionContent(
    display: PassportGuestSelectionState.Content,
) {
    val scrollState = rememberScrollState()
    // The navigation bar inset is applied before the fixed padding, so the bottom button always
    // sits above the system navigation bar.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(
                start = SpacingScale.spacing24,
                top = SpacingScale.spacing56,
                end = SpacingScale.spacing24,
                bottom = SpacingScale.spacing24,
            ),
    ) {
        // weight(1f) gives this column only the height left after the button, so the content
        // scrolls while the button stays pinned at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            Text(
                text = display.title,
                color = AppTheme.colors.palette24,
                style = AppTheme.typography.headline,
            )
            Spacer(modifier = Modifier.height(SpacingScale.spacing20))
            // The error appears inline between the title and the selectors, not in place of them.
            display.error.ShowFullScreenError()
            Spacer(modifier = Modifier.height(SpacingScale.spacing32))
            GuestSelector(selector = display.first)
            Spacer(modifier = Modifier.height(SpacingScale.spacing20))
            GuestSelector(selector = display.second)
        }
        // Kept outside the scrolling column so the button stays visible however long the content
        // is.
        CMPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = display.onButtonClick,
            text = display.buttonText,
        )
    }
}

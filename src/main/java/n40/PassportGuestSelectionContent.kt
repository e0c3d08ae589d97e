/*
 * Lays out the guest selection step as a scrolling column with a headline, a notice and two
 * counter rows, above a full-width primary button pinned to the bottom. All text, counter limits
 * and callbacks come from the Display passed in. The only local state is each row's current count,
 * which is saved across recreation and passed back through the selector's onUpdate on every
 * accepted step.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.SpacingScale
import app.theme2.AppTheme
import app.theme2.TextSecondary
import app.presentation.buttons.CMPrimaryButton
import app.ui.counter.Counter
import app.balance.ui.TextNotice
import privavan.guestselection.PassportGuestSelectionDisplay

/**
 * Renders one guest row: the title sits above a row with the label on the left and the counter
 * pushed to the right edge. The counter's limits and its update callback come from the selector.
 */
@Composable
private fun GuestSelector(
    selector: PassportGuestSelectionDisplay.Counter,
) {
    // The count starts at the selector's initial number and stays within min..max; each change is
    // reported through onUpdate.
    var count by rememberSaveable(selector.initialNumber) { mutableIntStateOf(selector.initialNumber) }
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
            // Each tap changes the remembered count first and then passes the new value to
            // onUpdate, so the row redraws without waiting on the caller. With min 0, max 4 and
            // count 4, an increase does nothing and canIncrease is false, while a decrease sets
            // count to 3 and calls onUpdate(3). The remembered count is keyed on initialNumber, so
            // a new initial number from the selector discards the local count.
            Counter(
                count = count,
                onDecrease = { if (count > selector.min) selector.onUpdate(--count) },
                onIncrease = { if (count < selector.max) selector.onUpdate(++count) },
                canIncrease = count < selector.max,
            )
        }
    }
}

@Composable
fun PassportGuestSelectionContent(
    display: PassportGuestSelectionDisplay.Display,
) {
    val scrollState = rememberScrollState()
    // Navigation bar insets are added before the fixed padding, so the button keeps its bottom
    // spacing above the system bar.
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
        // weight(1f) gives this column all the height the button leaves free, and the column
        // scrolls within it, so long content cannot push the button off screen.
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
            // The notice appears inline between the title and the selectors.
            TextNotice(display.notice)
            Spacer(modifier = Modifier.height(SpacingScale.spacing32))
            GuestSelector(selector = display.guestsSelector)
            Spacer(modifier = Modifier.height(SpacingScale.spacing20))
            // Both rows use the same composable, and each row keeps its own saved count.
            GuestSelector(selector = display.childrenSelector)
        }
        // Neither count is read here, so the selections reach the caller only through the
        // selectors' onUpdate calls.
        CMPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = display.onPrimaryButtonClick,
            text = display.primaryButtonText,
        )
    }
}

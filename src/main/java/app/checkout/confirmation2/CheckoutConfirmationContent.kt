/*
 * Renders the confirmation content state as a title and body above a full-width primary button.
 * The outer column is padded clear of the navigation bar. The text column takes the height left
 * over and scrolls, so long copy never pushes the button off screen. All text, the button label
 * and the click action come from the passed state, and all colours and type come from AppTheme.
 */
package app.checkout.confirmation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.checkout.confirmation.model.CheckoutConfirmationUiState
import app.presentation.buttons.PrimaryButton
import app.theme2.AppTheme
import app.theme2.Spacing

@Composable
fun Content(display: CheckoutConfirmationUiState.Content) {
    // The scroll state is remembered across recompositions, so the scroll position survives when a
    // new display value arrives.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column only the height the button box leaves, which keeps the
        // button visible. verticalScroll sits before padding, so the padding scrolls along with
        // the text instead of staying fixed.
        Column(
            modifier =
                Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
                    .padding(start = Spacing.spacing24, end = Spacing.spacing24, top = Spacing.spacing56, bottom = Spacing.spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The end padding adds to the column's end padding, so the title stops 32 units short
            // of the edge while the body stops at 24.
            Text(
                modifier = Modifier.padding(end = Spacing.spacing8),
                text = display.title,
                style = AppTheme.typography.title,
                color = AppTheme.colors.text,
            )

            Text(
                modifier = Modifier.padding(top = Spacing.spacing16),
                text = display.body,
                style = AppTheme.typography.body,
                color = AppTheme.colors.text,
            )
        }

        // The button box has no weight, so it is measured at its natural height, which is the
        // button plus 16 units of padding on each side.
        Box(
            modifier =
                Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxWidth()
                    .padding(Spacing.spacing16),
            contentAlignment = Alignment.TopStart,
        ) {
            // The click handler is passed straight from the state, so this composable adds no
            // behaviour of its own to the button.
            PrimaryButton(
                label = display.buttonText,
                onClick = display.onButtonClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

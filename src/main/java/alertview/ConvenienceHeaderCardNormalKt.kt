/*
 * Renders the normal booking card header: an optional highlight, a title, and a primary button if
 * the contextual call to action has a destination. Each element shows a loading placeholder while
 * the display is loading. Taps and clicks go to the caller through onEvent as ReservationAction
 * values.
 */
package alertview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.loading.placeholder
import app.presentation.buttons.CMPrimaryButton
import app.theme2.AppTheme
import app.theme2.SpacingScale

@Composable
fun ConvenienceHeaderCardNormal(
    display: ConvenienceData<BookingCardDisplay.Normal>,
    onEvent: (ReservationAction) -> Unit
) {
    // Nothing is drawn when the display has no data, because the early return leaves the
    // composable empty. Inside, bare names such as title resolve against that data.
    with(display.data ?: return) {
        highlight?.let {
            HeaderCardHighlight(
                it,
                Modifier
                    .placeholder(display.isLoading)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // The key sent with this invalid card tap lets the caller tell a
                            // highlight tap from a title tap.
                            onEvent(ReservationAction.InvalidCardTap("contextual_card_tap_highlight"))
                        }
                    },
                highlightStyle
            )
        }
        Spacer(Modifier.height(SpacingScale.spacing12))
        // A null title renders as empty text rather than skipping the element.
        Text(
            text = title ?: "",
            modifier = Modifier
                .placeholder(display.isLoading)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onEvent(ReservationAction.InvalidCardTap("contextual_card_tap_title"))
                    }
                },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )

        // The spacer and button appear only when a destination exists. A click forwards that
        // destination with the call to action's tracking key and parameters.
        contextualCta.destination?.let {
            Spacer(Modifier.height(SpacingScale.spacing12))
            CMPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(display.isLoading),
                text = contextualCta.text,
                onClick = {
                    onEvent(
                        ReservationAction.Destination(
                            destination = it,
                            trackingKey = contextualCta.trackingKey,
                            params = contextualCta.trackingParams
                        )
                    )
                }
            )
        }
    }
}

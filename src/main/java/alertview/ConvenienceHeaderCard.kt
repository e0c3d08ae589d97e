/*
 * Draws the booking header card as a rounded, shadowed, full-width surface whose background
 * follows the system dark theme. A tap anywhere inside its padding is reported as an
 * InvalidCardTap action. The card's content depends on the subtype of display.data and goes to the
 * matching Normal, Extended or NoUpcomingBookings composable, which receives the same onEvent
 * callback.
 */
package alertview

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.Shapes
import app.theme2.SpacingScale

@Composable
fun ConvenienceHeaderCard(
    display: ConvenienceData<BookingCardDisplay>,
    onEvent: (ReservationAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(Shapes.cornerRadiusS)

    // Background comes after shadow and before padding, so the fill covers the padding too while
    // the content sits inset; pointerInput follows padding, so it only sees touches inside the
    // padded area.
    val styledModifier = modifier
        .shadow(Dimens.size6, shape)
            .fillMaxWidth()
            .background(
                if (isSystemInDarkTheme()) AppTheme.colors.backgroundDark else AppTheme.colors.background,
                shape
            )
        .padding(SpacingScale.spacing16)
        .pointerInput(Unit) {
            // The key is Unit, so the gesture detector is not restarted on recomposition; every
            // background tap sends the same fixed string.
            detectTapGestures(onTap = { onEvent(ReservationAction.InvalidCardTap("contextual_card_tap_background")) })
        }

    Column(
        modifier = styledModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch casts the whole wrapper to the subtype its data matched before passing it
        // on; when data is null the styled but empty surface is still shown.
        when (display.data) {
            is BookingCardDisplay.Normal -> ConvenienceHeaderCardNormal(display as ConvenienceData<BookingCardDisplay.Normal>, onEvent)
            is BookingCardDisplay.Extended -> ConvenienceHeaderCardExtended(display as ConvenienceData<BookingCardDisplay.Extended>, onEvent)
            is BookingCardDisplay.NoUpcomingBookings -> ConvenienceHeaderCardNoUpcomingBookings(display as ConvenienceData<BookingCardDisplay.NoUpcomingBookings>, onEvent)
            null -> Unit
        }
    }
}

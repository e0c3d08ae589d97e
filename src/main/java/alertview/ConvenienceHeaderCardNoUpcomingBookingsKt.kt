/*
 * Renders the header card shown when there are no upcoming bookings: a title, then a row of two
 * equal-width large buttons. Each button reads its text, label, destination, tracking data and
 * accessibility data from the loaded display data. It turns a press into a
 * ReservationAction.Destination passed to onEvent. While display.isLoading is true, every visible
 * element carries the placeholder modifier. HeaderCardButtonLarge lays out one button and takes
 * its click handler, colour and the caller's modifier chain.
 */
package alertview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.painterResource
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.loading.placeholder
import app.resources2.R
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import app.compose.animation.buttonPress
import accessibility2.withClickSemantics

@Composable
fun ConvenienceHeaderCardNoUpcomingBookings(
  display: ConvenienceData<BookingCardDisplay.NoUpcomingBookings>,
  onEvent: (ReservationAction) -> Unit,
) {
  // Nothing is drawn, not even loading placeholders, until data exists, because the title and both
  // buttons read their content from display.data.
  if (display.data == null) return
  Text(
    modifier = Modifier.placeholder(display.isLoading),
    text = display.data.title,
    style = AppTheme.typography.titleStyle,
    color = AppTheme.colors.titleColor,
  )

  Spacer(Modifier.height(SpacingScale.spacing24))

  // heightIn gives the row a floor of Dimens.size60, and IntrinsicSize.Min sizes it to its tallest
  // button. Each button then uses fillMaxHeight, so both buttons end up the same height.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = Dimens.size60)
      .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.spacedBy(SpacingScale.buttonSpacing),
  ) {
    // The press handler and the accessibility click handler build the same Destination action.
    // Neither sends anything when the destination is null, so a button without a destination does
    // nothing when pressed.
    val importButton = display.data.quadaTraButton
    HeaderCardButtonLarge(
      function = {
        val navigationLocation = importButton.destination
        if (navigationLocation != null) {
          onEvent(
            ReservationAction.Destination(
              destination = navigationLocation,
              params = importButton.trackingParams,
              trackingKey = importButton.trackingKey,
            ),
          )
        }
      },
      text = importButton.text,
      label = importButton.label.orEmpty(),
      color = AppColors.palette5,
      modifier = Modifier
        .withClickSemantics(
          importButton.accessibilityData,
          onClick = {
            val navigationLocation = importButton.destination
            if (navigationLocation != null) {
              // The last expression of this lambda is its result: true only when a destination
              // exists, which is the only case where an event was sent.
              onEvent(
                ReservationAction.Destination(
                  destination = navigationLocation,
                  params = importButton.trackingParams,
                  trackingKey = importButton.trackingKey,
                ),
              )
            }
            importButton.destination != null
          },
        )
        .placeholder(display.isLoading)
        .weight(1f),
    )
    // This second button follows the same path as the first one, differing only in its data source
    // and its palette7 background. Its weight of 1f means the two buttons share the row width
    // equally.
    val newButton = display.data.newBookingButton
    HeaderCardButtonLarge(
      function = {
        val navigationLocation = newButton.destination
        if (navigationLocation != null) {
          onEvent(
            ReservationAction.Destination(
              destination = navigationLocation,
              params = newButton.trackingParams,
              trackingKey = newButton.trackingKey,
            ),
          )
        }
      },
      text = newButton.text,
      label = newButton.label.orEmpty(),
      modifier = Modifier
        .withClickSemantics(
          newButton.accessibilityData,
          onClick = {
            val navigationLocation = newButton.destination
            if (navigationLocation != null) {
              onEvent(
                ReservationAction.Destination(
                  destination = navigationLocation,
                  params = newButton.trackingParams,
                  trackingKey = newButton.trackingKey,
                ),
              )
            }
            newButton.destination != null
          },
        )
        .placeholder(display.isLoading)
        .weight(1f),
      color = AppColors.palette7,
    )
  }

}

/**
 * Draws one button as a column, with the label at the top and a text-and-icon row at the bottom.
 * The caller's modifier comes first in the chain, ahead of the press handling, height fill,
 * background and padding.
 */
@Composable
private fun HeaderCardButtonLarge(
  function: () -> Unit,
  text: String,
  label: String,
  color: Color,
  modifier: Modifier = Modifier,
) {
  // fillMaxHeight only fills something useful because the parent Row fixes its height through
  // IntrinsicSize.Min. Without that, the column would size to its own content.
  Column(
    modifier =
      modifier
        .buttonPress(onClick = function)
        .fillMaxHeight()
        .background(color, RoundedCornerShape(SmallSpacing.gapXs))
        .padding(
          horizontal = SpacingScale.buttonPaddingHorizontal,
          vertical = SpacingScale.buttonPaddingVertical,
        ),
  ) {
    Text(
      text = label,
      color = AppColors.buttonText,
      style = AppTheme.typography.titleStyle,
    )
    // The weighted spacer takes up all spare height, pushing the text-and-icon row to the bottom
    // of the button.
    Spacer(Modifier.weight(1f))
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The weight lets the text take whatever width the fixed-size icon leaves. It also keeps the
      // icon at the right edge even when the text is long.
      Text(
        modifier = Modifier.weight(1f),
        text = text,
        color = AppColors.buttonText,
        style = AppTheme.typography.bodyStyle,
      )
      Image(
        painter = painterResource(R.drawable.header_card_button_icon),
        contentDescription = null,
        modifier =
          Modifier
            .size(Dimens.size10)
            .drawWithContent {
              // Only the part of the icon right of this offset is drawn
              val clipStart = 0f
              // Because clipStart is 0f, the clip's left edge sits at the icon's own origin, so
              // the icon's full width is still drawn.
              clipRect(left = clipStart) {
                this@drawWithContent.drawContent()
              }
            },
      )
    }
  }
}

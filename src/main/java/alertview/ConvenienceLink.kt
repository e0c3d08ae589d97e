/*
 * Draws one full-width row for a ConvenienceItem: an optional leading image, the title, a flexible
 * gap and a fixed trailing icon. A tap, through either the click semantics or the press handler,
 * wraps the item's destination and tracking key into a ReservationAction.Destination and hands it
 * to onEvent. With no destination nothing is sent. isLoading puts placeholders over the leading
 * element and the title, and showMedia decides whether the item's icon is drawn at all.
 */
package alertview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import app.compose.animation.buttonPress
import app.convenience.model.ConvenienceItem
import app.convenience2.ReservationAction
import accessibility2.mergeSemanticsWithClick
import app.loading.placeholder
import media.MediaSource
import app.resources2.Drawables
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size

// Function: ConvenienceLink
// The link row is tappable and sends its destination through onEvent.
@Composable
fun ConvenienceLink(
    display: ConvenienceItem,
    onEvent: (ReservationAction) -> Unit,
    isLoading: Boolean,
    showMedia: Boolean,
) {
    // Pixel size the remote media is requested at.
    val nudgeDownBy = with(LocalDensity.current) { Dimens.size80.roundToPx() }

    // The same Destination event is built in two places. The semantics click lambda returns true
    // only when a destination exists and an event was sent. The buttonPress lambda returns
    // nothing. A change to the event's fields has to be made in both so the two paths stay
    // identical.
    val finalModifer =
        Modifier.mergeSemanticsWithClick(
            accessibilityData = display.accessibilityData,
            onClick = {
                display.destination?.let {
                    onEvent(
                        ReservationAction.Destination(
                            destination = it,
                            trackingKey = display.trackingKey,
                            params = null,
                        ),
                    )
                }
                display.destination != null
            },
        ).fillMaxWidth()
            .buttonPress {
                // A null destination makes the press do nothing, with no event sent.
                display.destination?.let {
                    onEvent(
                        ReservationAction.Destination(
                            destination = it,
                            trackingKey = display.trackingKey,
                            params = null,
                        ),
                    )
                }
            }

    // Children are centred vertically, so the size80 image, the text and the trailing icon share
    // one centre line whatever their heights.
    Row(modifier = finalModifer, verticalAlignment = Alignment.CenterVertically) {
        val media = display.icon
        // The first matching case wins. Media is drawn only when showMedia is set and the icon is
        // a remote or resource source; otherwise a size32 placeholder appears while loading;
        // otherwise there is no leading element and the title starts at the row's edge. For
        // example, showMedia false with isLoading true gives the spacer.
        when {
            // The remote image is decoded as SVG and requested at nudgeDownBy pixels square, the
            // same size80 it is laid out at. The white tint replaces the image's own colours.
            showMedia && media is MediaSource.Static -> {
                Image(
                    painter =
                        rememberAsyncImagePainter(
                            ImageRequest
                                .Builder(LocalContext.current)
                                .data(media.url)
                                .decoderFactory(SvgDecoder.Factory())
                                .size(Size(nudgeDownBy, nudgeDownBy))
                                .build(),
                        ),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(end = SpacingScale.spacing4)
                            .placeholder(visible = isLoading)
                            .size(Dimens.size80),
                    colorFilter = ColorFilter.tint(AppTheme.colors.white),
                )
            }
            // A drawable resource gets the same padding, placeholder, size and white tint as the
            // remote case, but without any network request.
            showMedia && media is MediaSource.LocalStatic -> {
                Image(
                    painter = painterResource(media.resId),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(end = SpacingScale.spacing4)
                            .placeholder(visible = isLoading)
                            .size(Dimens.size80),
                    colorFilter = ColorFilter.tint(AppTheme.colors.white),
                )
            }
            // Reached when media is hidden or the icon is neither source type. The smaller size32
            // box stands in only while loading.
            isLoading -> {
                // Placeholder in place of the media while loading.
                Spacer(
                    modifier =
                        Modifier
                            .padding(end = SpacingScale.spacing4)
                            .placeholder(visible = true)
                            .size(Dimens.size32),
                )
            }
        }

        // A null title is drawn as empty text rather than leaving the Text out.
        Text(
            modifier =
                Modifier
                    .placeholder(
                        visible = isLoading,
                    ),
            text = display.title ?: "",
            color = AppTheme.colors.white,
            style = AppTheme.typography.bodyMedium,
        )

        // The weighted spacer takes all leftover width. Because the row fills the full width, this
        // pins the trailing icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // The trailing icon has no placeholder and no tint, so it stays visible in its own colours
        // even while loading.
        Image(
            modifier =
                Modifier
                    .padding(start = SpacingScale.spacing4)
                    .size(Dimens.size40Alt),
            painter = painterResource(Drawables.trailingIcon),
            contentDescription = null,
        )
    }
}

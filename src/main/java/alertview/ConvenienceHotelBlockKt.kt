/*
 * Renders a hotel block, or nothing at all when its data is null. The block is a heading title,
 * then a shadowed card holding an optional hotel image, with the hotel name and a link icon laid
 * over its bottom edge, then an optional wrapping row of tag chips. The card and each tag react to
 * a press and to an accessibility click in the same way. If their destination is non-null they
 * send a ReservationAction.Destination through onEvent with their own tracking key and null
 * params; otherwise they send nothing. The loading flag goes to placeholder on the image, the name
 * and every tag.
 */
package alertview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import androidx.compose.ui.semantics.heading
import app.convenience.model.ConvenienceItem
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.convenience3.ConvenienceHotelBlockDisplay
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.Corners
import app.theme2.SpacingScale
import app.theme2.Dimens
import app.resources2.Drawables
import app.compose.animation.buttonPress
import app.loading.placeholder
import accessibility2.mergeSemanticsWithClick

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ConvenienceHotelBlock(
    display: ConvenienceData<ConvenienceHotelBlockDisplay>,
    onEvent: (ReservationAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // An early return leaves no layout at all, so no title, card or tags take up space.
    if (display.data == null) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = display.data.title,
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.foreground,
            modifier = Modifier
                .padding(bottom = SpacingScale.spacing12)
                .semantics {
                    // Marks the title as a heading so accessibility services can move between
                    // blocks by heading.
                    heading()
                },
        )
        Box(
            modifier = Modifier
                .shadow(Dimens.size6, RoundedCornerShape(Corners.card))
                .fillMaxWidth()
                .background(AppTheme.colors.cardBackground, RoundedCornerShape(Corners.card))
                .buttonPress {
                    // The destination is copied into a local so the null check lets it be used as
                    // non-null inside the branch.
                    val destination = display.data.destination
                    if (destination != null) {
                        onEvent(
                            ReservationAction.Destination(
                                destination = destination,
                                trackingKey = display.data.trackingKey,
                                params = null,
                            )
                        )
                    }
                }
                .mergeSemanticsWithClick(
                    display.data.accessibilityData,
                    true,
                    onClick = {
                        val destination = display.data.destination
                        if (destination != null) {
                            // This builds the same action as the buttonPress lambda above, so a
                            // change to one path must be made to the other or touch and
                            // accessibility activation will behave differently.
                            onEvent(
                                ReservationAction.Destination(
                                    destination = destination,
                                    trackingKey = display.data.trackingKey,
                                    params = null,
                                )
                            )
                        }
                        // Reports whether the click was handled
                        display.data.destination != null
                    }
                ),
        ) {
            // With no hotel image the Box holds only the name row, so the card shrinks to that
            // row's height.
            display.data.hotelImage?.let {
                // Coil loads the image with a crossfade. aspectRatio 1.35 sets height to width
                // divided by 1.35, so a 270dp wide card gets a 200dp tall image, and Crop fills
                // that area.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(it)
                            .transitionFactory(CrossfadeTransition.Factory())
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.35f)
                        .placeholder(display.isLoading),
                    contentScale = ContentScale.Crop
                )
            }
            // The row is aligned to BottomStart so it sits over the lower edge of the image rather
            // than below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpacingScale.contentPadding)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name all the width the icon leaves, and a name that is too
                // long ends in an ellipsis instead of pushing the icon out.
                Text(
                    text = display.data.hotelName,
                    style = AppTheme.typography.titleMedium,
                    color = AppPalette.palette12,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .placeholder(display.isLoading)
                        .weight(1f)
                )
                // The icon has a null content description, so accessibility ignores it and the
                // card's merged semantics describe the block.
                Image(
                    painter = painterResource(Drawables.hotelLinkIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .shadow(Dimens.size6, CircleShape)
                )
            }
        }
        // A null tag list drops the row. An empty list still adds the 12dp top padding and no
        // chips.
        display.data.tags?.let {
            FlowRow(
                modifier = Modifier
                    .padding(top = SpacingScale.spacing12)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SpacingScale.itemSpacing),
                verticalArrangement = Arrangement.Center,
            ) {
                // Each tag receives the placeholder through its modifier parameter, which is
                // applied inside the tag's own vertical padding.
                for (tag in it) {
                    HotelInformationTag(
                        modifier = Modifier.placeholder(display.isLoading),
                        item = tag,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}

/**
 * Draws one bordered tag chip whose press and accessibility click follow the same destination rule
 * as the hotel card.
 */
@Composable
private fun HotelInformationTag(
    modifier: Modifier = Modifier,
    item: ConvenienceItem,
    onEvent: (ReservationAction) -> Unit
) {
    // Modifier order matters: the outer vertical padding lies outside the caller's modifier, the
    // click area and the border, and the last padding spaces the text inside the border.
    Box(
        modifier = Modifier
            .padding(vertical = SpacingScale.itemSpacing)
            .then(modifier)
            .buttonPress {
                val destination = item.destination
                if (destination != null) {
                    onEvent(
                        ReservationAction.Destination(
                            destination = destination,
                            trackingKey = item.trackingKey,
                            params = null,
                        )
                    )
                }
            }
            .mergeSemanticsWithClick(
                item.accessibilityData,
                true,
                onClick = {
                    val destination = item.destination
                    if (destination != null) {
                        onEvent(
                            ReservationAction.Destination(
                                destination = destination,
                                trackingKey = item.trackingKey,
                                params = null,
                            )
                        )
                    }
                    // Reports whether the click was handled
                    item.destination != null
                }
            )
            .border(2.dp, AppTheme.colors.foreground, RoundedCornerShape(Corners.tag))
            .padding(horizontal = SpacingScale.contentPadding, vertical = SpacingScale.tagVerticalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        // A null title leaves a bordered box sized only by its padding.
        item.title?.let {
            Text(
                text = it,
                color = AppTheme.colors.foreground,
                style = AppTheme.typography.labelSmall
            )
        }
    }
}

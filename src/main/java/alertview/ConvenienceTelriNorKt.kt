/*
 * Renders a titled, horizontally scrolling row of hotel cards and reports what the user sees
 * through the single onEvent callback. The outer Column records its own layout coordinates, and
 * the Row uses them as the container for its visibility check. The Row records its coordinates in
 * turn, and each card uses them for its own check. Row visibility sets the shared visible flag and
 * sends TelriNorLoaded at most once; card visibility, gated on that flag, sends a card's price
 * request. The ConvenienceData overload unwraps its data, and each card renders an image, name,
 * optional price and a button that emits a Destination action.
 */
package alertview

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.presentation.buttons.PrimaryButton
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.convenience2.ConvenienceTelriNorDisplay as TelriNorDisplay
import app.convenience2.ConvenienceTelriNorItemDisplay as TelriNorItemDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import androidx.compose.ui.semantics.isTraversalGroup
import app.theme2.AppTheme
import app.theme2.SpacingScale
import masking.MaskGenerator
import app.compose.modifier.onlyIf
import app.loading.placeholder
import visibility.onElementThresholdVisibilityChanged
import visibility.onElementVisibilityChanged

@Composable
fun ConvenienceTelriNor(
    modifier: Modifier = Modifier,
    display: TelriNorDisplay,
    isLoading: Boolean,
    onEvent: (ReservationAction) -> Unit
) {
    val scrollState = rememberScrollState()
    // Coordinates of the scrolling Row, rewritten on each layout pass and passed to every card as
    // its visibility container; null before the first layout.
    var itemState: LayoutCoordinates? by remember { mutableStateOf(null) }
    // Coordinates of the outer Column, used as the container for the Row's visibility check; also
    // null before the first layout.
    var selectedItemState: LayoutCoordinates? by remember { mutableStateOf(null) }
    // Last reported visibility of the whole Row. Cards request prices only while this is true, so
    // a card that passes its own check inside a row reported off screen sends nothing.
    var visible: Boolean by remember { mutableStateOf(false) }
    var expanded: Boolean by remember { mutableStateOf(false) }

    // A single item takes up the full screen width, otherwise each item takes up 70% of it
    val screenWidthDp = (LocalContext.current.resources.displayMetrics.widthPixels /
        LocalContext.current.resources.displayMetrics.density).dp

    Column(
        modifier = modifier
            .onGloballyPositioned { selectedItemState = it }
            .fillMaxWidth()
            .padding(vertical = SpacingScale.large)
    ) {
        // Title and subtitle always keep their text; only the placeholder modifier switches on
        // while isLoading is true.
        Text(
            text = display.title,
            modifier = Modifier
                .padding(start = SpacingScale.medium, end = SpacingScale.medium)
                .placeholder(visible = isLoading),
            style = AppTheme.typography.title3,
            color = AppTheme.colors.textDefault
        )
        Text(
            text = display.subtitle,
            modifier = Modifier
                .padding(start = SpacingScale.medium, top = SpacingScale.medium, end = SpacingScale.medium)
                .placeholder(visible = isLoading),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textDefault
        )
        // onGloballyPositioned comes first in the chain, so itemState holds the Row's outer
        // bounds, including its top padding.
        Row(
            modifier = Modifier
                .onGloballyPositioned { itemState = it }
                .padding(top = SpacingScale.medium)
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .onElementVisibilityChanged(
                    container = selectedItemState,
                    threshold = 0,
                    onVisibilityChanged = { isVisible ->
                        if (!expanded && isVisible) {
                            // Expanded lives in remember, so TelriNorLoaded fires only on the
                            // first time the row becomes visible, not on every scroll back into
                            // view. It carries the hotel codes of all items, seen or not.
                            onEvent(ReservationAction.TelriNorLoaded(
                                display.telriNorItems.map { it.hotelCode }
                            ))
                            expanded = true
                        }
                        visible = isVisible
                    },
                ),
        ) {
            // The leading spacer gives the first card the same large gap that separates the cards
            // from each other.
            Spacer(modifier = Modifier.width(SpacingScale.large))
            // Computed once so that the card width, the end padding and the trailing spacers all
            // follow the same single-or-many choice.
            val singleItem = display.telriNorItems.size == 1
            display.telriNorItems.forEach { item ->
                ConvenienceTelriNorItem(
                    modifier = Modifier
                        .semantics { isTraversalGroup = true }
                        .width(if (singleItem) {
                            // For example, a screen 1080 px wide at density 2.5 gives 432 dp for a
                            // single card. With several cards, each gets 0.7 of that, or 302.4 dp.
                            screenWidthDp
                        } else {
                            (screenWidthDp * 0.7f)
                        })
                        .onlyIf(singleItem) {
                            // A single card gets large end padding inside its full-screen width
                            // instead of a trailing spacer.
                            padding(end = SpacingScale.large)
                        }
                        .onElementThresholdVisibilityChanged(
                            container = itemState,
                            threshold = 30,
                            onVisibilityChanged = { isVisible ->
                                if (
                                    visible &&
                                    isVisible &&
                                    item.price.price == null &&
                                    !item.price.isRequested) {
                                    // A card without a priceRequestEvent sends nothing. Once the
                                    // display reports a price or marks it requested, the condition
                                    // fails, so scrolling the card out and back in does not repeat
                                    // the request.
                                    item.priceRequestEvent?.let { onEvent(it) }
                                }
                            },
                        ),
                    isSingle = display.telriNorItems.size == 1,
                    display = item,
                    isLoading = isLoading,
                    onEvent = onEvent,
                )
                // With several cards, each one, the last included, is followed by a large spacer,
                // so the row ends with the same gap it starts with.
                if (!singleItem) {
                    Spacer(modifier = Modifier.width(SpacingScale.large))
                }
            }
        }
    }
}

@Composable
fun ConvenienceTelriNor(
    modifier: Modifier = Modifier,
    display: ConvenienceData<TelriNorDisplay>,
    onEvent: (ReservationAction) -> Unit
) {
    // Null data returns before anything is composed, so nothing is shown, not even the loading
    // placeholder, until data exists.
    ConvenienceTelriNor(
        modifier = modifier,
        display = display.data ?: return,
        isLoading = display.isLoading,
        onEvent = onEvent
    )
}

/**
 * A component to display a book again item, based on what is provided in the display model
 */
@Composable
fun ConvenienceTelriNorItem(
    modifier: Modifier = Modifier,
    isSingle: Boolean,
    display: TelriNorItemDisplay,
    isLoading: Boolean,
    onEvent: (ReservationAction) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // No image is drawn when the URL is null. A single card uses the wider of the two aspect
        // ratios to match its full width, and ContentScale.Fit keeps the image's proportions
        // inside that box.
        display.hotelImageUrl?.let { url ->
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(url)
                        .crossfade(true)
                        .build()
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(if (isSingle) 2.04375f else 1.5f)
                    .placeholder(visible = isLoading),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
        // minLines = 2 reserves two lines even for short names, so cards with one-line and
        // two-line names keep the same text height.
        Text(
            text = display.hotelName,
            modifier = Modifier
                .padding(top = SpacingScale.small)
                .placeholder(visible = isLoading),
            style = AppTheme.typography.heading4,
            color = AppTheme.colors.textDefault,
            minLines = 2
        )
        // The price block appears only when the display marks the price visible. While the price
        // is still null, a ten-character asterisk mask is shown with the placeholder switched on,
        // even when isLoading is false.
        if (display.price.isVisible) {
            Text(
                text = display.priceLabel,
                modifier = Modifier
                    .padding(top = SpacingScale.small)
                    .placeholder(visible = isLoading),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textDefault
            )
            Text(
                text = display.price.price ?: MaskGenerator.asteriskMask(10),
                modifier = Modifier
                    .padding(top = SpacingScale.extraSmall)
                    .placeholder(visible = isLoading || display.price.price == null),
                style = AppTheme.typography.action1,
                color = AppTheme.colors.textDefault
            )
        }
        // The button is always shown. A click without a destination does nothing; otherwise it
        // sends a Destination action with the button's tracking and null as the third argument.
        PrimaryButton(
            modifier = Modifier
                .padding(top = SpacingScale.small)
                .fillMaxWidth()
                .placeholder(visible = isLoading),
            label = display.button,
            onClick = {
                display.buttonDestination?.let {
                    onEvent(ReservationAction.Destination(it, display.buttonTracking, null))
                }
            },
            accessibilityData = display.buttonAccessibilityData
        )
    }
}

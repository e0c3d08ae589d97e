/*
 * Renders a horizontally swipeable carousel of option cards for a choices message, with a row of
 * indicator dots under it. renderCarousel works out which option was already chosen from the
 * message's ChoicesResponseSelectionsFormat content, opens the pager on that card and builds each
 * page through renderCardItem. renderCardItem splits each card into renderImage and
 * renderTextColumn. renderIndicatorDots reads the same PagerState to highlight the current page
 * and scrolls it when a dot is tapped. Selection state is never stored here: every helper derives
 * it again from the passed message, and a non-null message disables the card buttons.
 */
package app.telletix.entry

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.form.theme.Spacing
import app.form.theme.SMIIcons
import app.form.theme.smiTheme
import ui.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleImageItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleItemWithInteractions
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseSelectionsFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The selected option id is the optionId of the first entry in selectedOptions. It is null when
 * there is no message, the content is another format or nothing was selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderCarousel(
    modifier: Modifier = Modifier,
    images: List<ImageAsset>,
    optionItems: List<TitleItemWithInteractions>,
    message: Message?,
    onSelection: (OptionItem) -> Unit,
    activeColor: Color = MaterialTheme.smiTheme.branding.activeDot,
    inactiveColor: Color = MaterialTheme.smiTheme.branding.inactiveDot,
    dotSize: Dp = 11.dp,
) {
    // selected id
    val selectedOptionId =
        (message?.content as? ChoicesResponseSelectionsFormat)
            ?.selectedOptions
            ?.firstOrNull()
            ?.optionId

    // initial page
    val initialPage =
        selectedOptionId?.let { id ->
            optionItems.indexOfFirst { option -> option.interactionItems.any { it.optionId == id } }
        } ?: 0

    // pageCount is a lambda, so the pager reads optionItems.size each time it needs the count.
    // initialPage only applies when the state is first remembered.
    val pagerState =
        rememberPagerState(
            initialPage = initialPage,
            pageCount = { optionItems.size },
        )
    // This composition-bound scope is handed to the dots, because animateScrollToPage is a suspend
    // call and a click handler cannot run it directly.
    val scope = rememberCoroutineScope()

    Column(
        modifier =
            Modifier.width(Spacing.SurfaceSizes.xl),
    ) {
        Row(
            modifier =
                modifier.fillMaxWidth(),
        ) {
            // weight(1f) lets the pager take the Row's remaining width. Each page receives its
            // index and renders optionItems at that index.
            HorizontalPager(
                state = pagerState,
                modifier = modifier.weight(1f),
            ) { page ->
                // scale effect
                val pageOffset = (
                    (
                        pagerState.currentPage -
                            page
                    ) + pagerState.currentPageOffsetFraction
                )
                // The scale runs from 1 for the settled page down to 0.75 one page away. For
                // example, with currentPage 0 and offset fraction 0.5, page 1 has pageOffset -0.5
                // and scale 0.75 + 0.25 * 0.5 = 0.875. Two pages away, the scale drops to 0.5.
                val scale =
                    0.75f +
                        (1f - 0.75f) *
                        (1f - abs(pageOffset))

                // The same scale drives alpha, clamped to 0..1, so neighbouring cards both shrink
                // and fade as they move from the centre.
                val pageModifier = modifier.fillMaxHeight()
                    .graphicsLayer {
                        // Scaling inside graphicsLayer changes only drawing, not measured size, so
                        // pages keep their layout slots while they shrink.
                        scaleX = scale
                        scaleY = scale
                    }
                    .alpha(scale.coerceIn(0f, 1f))
                    .clip(RoundedCornerShape(Spacing.RadiusTokens.md))

                Box(
                    modifier = pageModifier,
                ) {
                    // The card's image is the first asset whose id equals the imageId of a
                    // TitleImageItem title. For any other title type, the comparison is against
                    // null.
                    val image =
                        images.firstOrNull {
                            it.id == ((optionItems[page]).titleItem as? TitleImageItem)?.imageId
                        }

                    renderCardItem(
                        Spacing.RadiusTokens.md,
                        modifier,
                        image,
                        optionItems[page],
                        onSelection,
                        message,
                    )
                }
            }
        }

        // indicator dots
        renderIndicatorDots(
            modifier,
            optionItems,
            pagerState,
            activeColor,
            inactiveColor,
            dotSize,
            scope,
        )
    }
}

@Composable
private fun renderCardItem(
    radius: Dp,
    modifier: Modifier,
    image: ImageAsset?,
    interactions: TitleItemWithInteractions,
    onSelection: (OptionItem) -> Unit,
    message: Message?,
) {
    // The selected id is derived again from the message here, by the same rule as in
    // renderCarousel, so each card can decide its own selected look.
    val selectedOptionId =
        (message?.content as? ChoicesResponseSelectionsFormat)
            ?.selectedOptions
            ?.firstOrNull()
            ?.optionId

    // check if this card is selected
    val isSelected = interactions.interactionItems.any { it.optionId == selectedOptionId }

    // border
    val borderModifier =
        if (isSelected) {
            // A selected card gets a themed border, drawn with the same corner radius as the card
            // so the outline follows its shape.
            Modifier.border(
                Spacing.BorderTokens.selected,
                MaterialTheme.smiTheme.branding.selectedBorder,
                RoundedCornerShape(radius),
            )
        } else {
            // Unselected cards get a zero-width border with an unspecified colour. This keeps the
            // same modifier chain for both states while drawing nothing visible.
            Modifier.border(
                Spacing.zero,
                Color.Unspecified,
                RoundedCornerShape(radius),
            )
        }

    // The fixed width and height give every page the same card size. The padding comes before the
    // border in the chain, so the border sits inside the padded area.
    val baseModifier =
        Modifier.width(Spacing.SurfaceSizes.xl)
            .height(Spacing.SurfaceSizes.xxl)
            .padding(Spacing.PaddingTokens.medium)

    val cardModifier =
        (baseModifier)
            .then(borderModifier)

    // The card's content is the image area followed by the text column, both built from the
    // caller's modifier.
    ElevatedCard(
        modifier = cardModifier,
        shape = RoundedCornerShape(radius),
        colors =
            CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.smiTheme.branding.cardBackground,
            ),
        elevation =
            CardDefaults.elevatedCardElevation(
                defaultElevation = Spacing.SpacingTiny.four,
            ),
    ) {
        // image
        renderImage(modifier, image, isSelected)

        // text
        renderTextColumn(interactions, modifier, onSelection, message)
    }
}

@Composable
private fun renderTextColumn(
    interactions: TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem) -> Unit,
    message: Message?,
) {
    // SpaceEvenly with weighted children divides the leftover height among title, optional
    // subtitle and button.
    Column(
        modifier =
            modifier.padding(Spacing.PaddingTokens.medium)
                .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is limited to one ellipsized line. With fill = false, its 0.5 weight is a
        // maximum rather than a forced size.
        Text(
            text = interactions.titleItem.title,
            modifier = modifier.weight(0.5f, fill = false),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The subtitle appears only when present and gets up to three lines with the largest
        // weight.
        interactions.titleItem.subTitle?.let {
            Text(
                text = it,
                modifier = modifier.weight(1f, fill = true),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }

        // Only the first interaction item becomes a button. Tapping it passes that OptionItem to
        // onSelection.
        interactions.interactionItems.firstOrNull()?.let { option ->
            TextButton(
                onClick = { onSelection(option) },
                modifier = modifier.weight(0.9f, fill = true),
                enabled = (message == null),
            ) {
                // While a message exists, the button is disabled and its label switches from the
                // link colour to the muted colour, so an answered carousel cannot be chosen again.
                Text(
                    text = option.titleItem.title,
                    color = if (message == null) MaterialTheme.smiTheme.branding.linkText else MaterialTheme.smiTheme.branding.mutedContent,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun renderImage(
    modifier: Modifier,
    image: ImageAsset?,
    isSelected: Boolean,
) {
    // The asset's file is the model handed to Coil's AsyncImage. When there is no image or no
    // file, this is null and the placeholder icon is shown instead.
    val bitmap = image?.file
    // The image area takes 55% of the card height over a themed background, with children centred.
    Box(
        modifier =
            modifier.background(MaterialTheme.smiTheme.branding.imageBackground)
                .fillMaxHeight(0.55f)
                .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        bitmap?.let {
            // A selected card's image is drawn at 0.2 alpha, so the check icon centred over it
            // stands out.
            AsyncImage(
                model = it,
                contentDescription = stringResource(R.string.carousel_image_description),
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1f,
            )
        }

        // if bitmap is not found, show placeholder
        if (bitmap == null) {
            Icon(
                painter = SMIIcons.PlaceholderImage,
                contentDescription = stringResource(R.string.carousel_placeholder_description),
                modifier = Modifier.size(Spacing.SizeTokens.iconXLarge),
                tint = MaterialTheme.smiTheme.branding.mutedContent,
            )
        }

        // when the image is selected, add an icon
        if (isSelected) {
            // The check icon sits in the same centred Box, layered over the image or placeholder,
            // on a circular themed background.
            Icon(
                painter = SMIIcons.Check,
                contentDescription = stringResource(R.string.carousel_selected_description),
                modifier =
                    Modifier.size(Spacing.SizeTokens.iconMedium)
                        .background(MaterialTheme.smiTheme.branding.checkBackground, CircleShape)
                        .padding(Spacing.PaddingTokens.small),
                tint = MaterialTheme.smiTheme.branding.checkTint,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun renderIndicatorDots(
    modifier: Modifier,
    optionItems: List<TitleItemWithInteractions>,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    scope: CoroutineScope,
) {
    // One dot is drawn for each option item, centred horizontally under the pager.
    Row(
        modifier =
            modifier.wrapContentHeight()
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // A dot is active only when its index equals pagerState.currentPage. It follows the page
        // the pager treats as current while a swipe is still in progress.
        repeat(optionItems.size) { index ->
            val dotColor =
                if (pagerState.currentPage == index) {
                    activeColor
                } else {
                    inactiveColor
                }

            // Padding is applied before clip and size, so the spacing lies outside the circular
            // dot.
            Box(
                modifier =
                    modifier.padding(Spacing.PaddingTokens.tiny)
                        .clip(CircleShape)
                        .size(dotSize)
                        .background(dotColor)
                        .clickable {
                            // Tapping a dot launches an animated scroll to that page in the
                            // remembered scope. The recomposition that follows moves the active
                            // colour to that dot.
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
            )
        }
    }
}

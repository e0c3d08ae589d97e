/*
 * Renders a block of info slips as a horizontally scrolling row of promotion cards, one card for
 * each slip that is shown and has data. The runtime type of each slip's data picks the card's icon
 * or image, colours and text. Tapping a card, or activating it through accessibility, sends a
 * ReservationAction.Destination to onEvent when that slip has a destination. The row announces
 * itself as a one-row collection and each card as one cell in it. Drink voucher cards count down
 * the seconds to expiry, and while time remains the formatted countdown replaces the card's second
 * subtitle line.
 */
package alertview

import accessibility2.mergeSemanticsWithClick
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.unit.dp
import app.common.extension.clampNonNegative
import app.compose.modifier.onlyIf
import app.convenience2.ReservationAction
import app.convenience3.ConvenienceBreakfastPromoDisplay
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceDrinkVoucherDisplay
import app.convenience3.ConvenienceEarlyCheckinDisplay
import app.convenience3.ConvenienceTorbeRoRecentOrderDisplay
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import app.convenience3.ConveniencePromoBannerDisplay
import app.di5.PresentationComponentProvider
import app.errors.IconRes
import app.loading.placeholder
import app.promotion.Promotion
import app.theme2.AppTheme
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import app.voucher2.Voucher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.seconds

/**
 * The only action this sends to onEvent is ReservationAction.Destination, once per tap or
 * accessibility click on a card whose data has a destination.
 */
@Composable
fun ConvenienceInfoSlipBlockContent(
    display: ConvenienceInfoSlipBlockDisplay,
    onEvent: (ReservationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the voucher countdown reads this, so other card types never fetch the presentation
    // component; the delegate is not remembered, so each composition that reaches the countdown
    // can look it up again.
    val timeProvider by lazy { PresentationComponentProvider.getPresentationComponent().getTime() }
    // Read only inside the launched formatting block for drink vouchers.
    val dateTimeFormatter by lazy { PresentationComponentProvider.getPresentationComponent().localizedDateTimeFormatter() }

    // Used only to run the voucher time formatting; the scope belongs to this composable and is
    // cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Remembered so the carousel keeps its position across recompositions.
    val carouselScrollState: ScrollState = rememberScrollState()
    // Only the slips that are shown and have data are drawn, so width, scrolling, spacers and the
    // announced column count follow the displayed cards.
    val shownSlips = display.infoSlips.filter { it.show && it.data != null }
    // Drives card width, whether scrolling is enabled and whether gaps are drawn between cards.
    val isMultiplePromosDisplayed: Boolean = shownSlips.size > 1
    val horizontalPadding = SpacingScale.screenPadding

    // With fillMaxHeight inside a Row of IntrinsicSize.Max height, every card stretches to the
    // height of the tallest card.
    val promoModifier = Modifier
        .fillMaxHeight()
        .onlyIf(condition = isMultiplePromosDisplayed) {
            // With several cards each takes 80% of the screen width, e.g. 320 dp on a 400 dp
            // screen.
            width(LocalConfiguration.current.screenWidthDp.dp * 0.8f)
        }
        .onlyIf(condition = !isMultiplePromosDisplayed) {
            // A lone card fills exactly the space between the two padding spacers, so the row does
            // not need to scroll.
            width(LocalConfiguration.current.screenWidthDp.dp - horizontalPadding * 2)
        }

    // Remembered with onEvent as its key, so the same factory is reused until the callback
    // changes; it is called once per card with that card's displayed position. onLinkClick returns
    // true only when a destination existed and was sent, and that Boolean is passed to
    // mergeSemanticsWithClick as the click result.
    val talkBackModifier: (Int, ConvenienceDisplay) -> Modifier = remember(onEvent) {
        { index, infoSlip ->
            val onLinkClick: () -> Boolean = {
                val destination = infoSlip.destination
                if (destination != null)
                    onEvent(
                        ReservationAction.Destination(
                            destination = destination,
                            trackingKey = infoSlip.trackingKey,
                            params = null,
                        )
                    )
                infoSlip.destination != null
            }
            // Every card reports row 0, with its column set to its position among the displayed
            // slips.
            Modifier.mergeSemanticsWithClick(
                accessibilityData = infoSlip.accessibilityData,
                onClick = onLinkClick,
                properties = {
                    collectionItemInfo = (CollectionItemInfo(
                            rowIndex = 0,
                            rowSpan = 1,
                            columnIndex = index,
                            columnSpan = 1
                        )
                    )
                },
            )
        }
    }

    // The announced column count equals shownSlips.size, matching the column indexes 0 to size − 1
    // given to the cards. Scrolling stays disabled while any slip in infoSlips is loading,
    // including slips that are not displayed.
    Row(
        modifier = modifier
            .mergeSemanticsWithClick(accessibilityData = display.accessibilityData,
                properties = {
                    collectionInfo = (CollectionInfo(
                            rowCount = 1,
                            columnCount = shownSlips.size
                        )
                    )
                })
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .horizontalScroll(
                state = carouselScrollState,
                enabled = display.infoSlips.none { it.isLoading } && isMultiplePromosDisplayed),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This spacer and the one after the cards sit inside the scrolling content, so the padding
        // scrolls along with the cards.
        Spacer(Modifier.width(horizontalPadding))
        // When no slip is shown, only the two padding spacers are drawn.
        if (display.infoSlips.any { it.show })
            shownSlips.forEachIndexed { index, promo ->

                val data = promo.data!!
                // index is the position among the displayed slips, so accessibility columns match
                // the visual order.
                val onTalkBackClick = talkBackModifier(index, data)
                val destination = data.destination
                // Does nothing when the slip has no destination, so such a card is tappable but
                // sends no event.
                val onPromoClick: () -> Unit = {

                    if (destination != null)
                        onEvent(
                            ReservationAction.Destination(
                                destination = destination,
                                trackingKey = data.trackingKey,
                                params = null,
                            )
                        )
                }

                // Given to each card as contentModifier; the BoxScope receiver allows align, and
                // the result is a square element centred in its box with rounded end corners.
                val titleTrailing: BoxScope.() -> Modifier = {
                    Modifier
                        .clip(
                            RoundedCornerShape(
                                topEnd = SmallSpacing.gapXsOuter,
                                bottomEnd = SmallSpacing.gapXsOuter
                            )
                        )
                        .align(Alignment.Center)
                        .aspectRatio(1f)
                }

                // A data type not listed here draws no card, but the gap after that position is
                // still added.
                when (data) {
                    is ConvenienceBreakfastPromoDisplay -> {
                        // Every branch applies the placeholder to the same sized modifier, so a
                        // loading slip keeps its card's size.
                        Promotion(
                            modifier = promoModifier.placeholder(visible = promo.isLoading),
                            contentModifier = titleTrailing,
                            title = data.title,
                            accentColor = AppTheme.colors.primaryText,
                            subtitle = data.description,
                            subtitleColor = AppTheme.colors.primaryText,
                            onClick = onPromoClick,
                            iconRes = IconRes.ICON_INFO,
                            boxModifier = onTalkBackClick,
                        )
                    }

                    is ConvenienceDrinkVoucherDisplay -> {
                        // Starts at 0, so the second subtitle line shows subTitleLineTwo until the
                        // countdown has set a value.
                        var countdownSeconds by remember { mutableStateOf(0L) }
                        var timeFormat by remember { mutableStateOf("") }

                        // The countdown runs only for unexpired vouchers that have an expiry time
                        // and are not of type CITIBLOCKS; otherwise countdownSeconds stays 0.
                        if (!data.expired && data.expiresAt != null && data.type != Voucher.VoucherType.CITIBLOCKS) {
                            // Counts down the seconds left until the voucher expires.
                            LaunchedEffect(key1 = Unit) {
                                // If the voucher expires at 10:02:05 and now is 10:00:00, this
                                // gives 125. For a time already past, clampNonNegative is applied
                                // to the negative difference before the loop's > 0 check.
                                countdownSeconds = ChronoUnit.SECONDS.between(
                                    timeProvider.now(),
                                    data.expiresAt
                                ).clampNonNegative()

                                // Keyed on Unit, so this runs once each time the branch enters
                                // composition and does not restart when data changes; each
                                // decrement changes state and triggers recomposition.
                                while (countdownSeconds > 0) {
                                    delay(1.seconds)

                                    // The remaining time is lowered by one per tick and the clock
                                    // is not read again.
                                    countdownSeconds--
                                }
                            }
                            // This is launched on every recomposition of this branch and formats
                            // whatever countdownSeconds holds at that moment. Whole hours are put
                            // before the minutes, so 125 s shows "2:05" and 3725 s shows "1:02:05".
                            coroutineScope.launch {
                                // The remainder modulo 3600 stays within 0..3599, which
                                // LocalTime.ofSecondOfDay accepts.
                                val hours = countdownSeconds / 3600
                                // Minutes get a leading zero only when an hour prefix precedes
                                // them.
                                val formatter =
                                    dateTimeFormatter.ofPattern(if (hours > 0) "mm:ss" else "m:ss")
                                timeFormat = (if (hours > 0) "$hours:" else "") +
                                    formatter.format(LocalTime.ofSecondOfDay(countdownSeconds % 3600))
                            }
                        }
                        // The subtitle is always two lines: subTitle (empty if null), then the
                        // countdown while it is above zero, otherwise subTitleLineTwo, so at zero
                        // the card returns to its static text.
                        Promotion(
                            modifier = promoModifier.placeholder(visible = promo.isLoading),
                            contentModifier = titleTrailing,
                            title = data.title,
                            accentColor = AppTheme.colors.secondaryText,
                            subtitle = "${data.subTitle ?: ""}\n${if (countdownSeconds > 0) timeFormat else data.subTitleLineTwo ?: ""}",
                            subtitleColor = AppTheme.colors.primaryText,
                            onClick = onPromoClick,
                            iconRes = IconRes.ICON_VOUCHER,
                            boxModifier = onTalkBackClick,
                        )
                    }

                    is ConvenienceEarlyCheckinDisplay -> {
                        // The only card type that shows a badge, and the badge is hidden while the
                        // slip is loading.
                        Promotion(
                            modifier = promoModifier.placeholder(visible = promo.isLoading),
                            contentModifier = titleTrailing,
                            title = data.title,
                            accentColor = AppTheme.colors.tertiaryText,
                            subtitle = data.description,
                            subtitleColor = AppTheme.colors.primaryText,
                            onClick = onPromoClick,
                            iconRes = IconRes.ICON_CHECK,
                            showBadge = !promo.isLoading,
                            boxModifier = onTalkBackClick,
                        )
                    }
                    is ConveniencePromoBannerDisplay -> {
                        // Shows an image from imageUrl instead of an icon and passes no subtitle
                        // colour.
                        Promotion(
                            modifier = promoModifier.placeholder(visible = promo.isLoading),
                            contentModifier = titleTrailing,
                            title = data.title,
                            accentColor = AppTheme.colors.primaryText,
                            subtitle = data.description,
                            onClick = onPromoClick,
                            imageUrl = data.imageUrl,
                            boxModifier = onTalkBackClick,
                        )
                    }
                    is ConvenienceTorbeRoRecentOrderDisplay -> {
                        // The order id is the title and the order status is the subtitle.
                        Promotion(
                            modifier = promoModifier.placeholder(visible = promo.isLoading),
                            contentModifier = titleTrailing,
                            title = data.orderId,
                            accentColor = AppTheme.colors.accent,
                            subtitle = data.orderStatus,
                            subtitleColor = AppTheme.colors.primaryText,
                            onClick = onPromoClick,
                            iconRes = IconRes.ICON_FOOD,
                            boxModifier = onTalkBackClick,
                        )
                    }
                }
                // Gaps only go between cards. index and the last index both count displayed
                // slips.
                if (isMultiplePromosDisplayed && index != shownSlips.lastIndex)
                    // No gap follows the last card, so the trailing padding spacer alone ends the
                    // row.
                    Spacer(Modifier.width(SpacingScale.spacing8))
            }
        // Mirrors the leading spacer so the last card ends one screen padding from the edge when
        // the row is scrolled fully.
        Spacer(Modifier.width(horizontalPadding))
    }
}

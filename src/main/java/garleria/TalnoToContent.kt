/*
 * Builds a screen with a title, an info button and a horizontally scrolling row of overlapping
 * mood cards. TalnoToContent lays out the column and passes each entry of display.moods to
 * TalnoToItem, and OverlappingRow positions those cards with overlappingRowMeasurePolicy. A card
 * scales up while its mood is playing and, when not loading, draws a blurred coloured glow from
 * CardGlow behind itself. Taps on the info button, a card or a card's icon are forwarded to
 * onEvent only when the display supplies an event.
 */
package garleria

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import com.google.accompanist.placeholder.material.placeholder

import androidx.compose.animation.core.FastOutSlowInEasing

import talnoto.TalnoToState
import talnoto.TalnoToEvent
import talnoto.TalnoToMoodDisplay

import buttons.AppTextButton
import ui.clickable.noRippleClickable as tappable

import app.theme2.AppTheme
import app.theme2.Dimens
import theme.ForegroundColor
import theme.IconSizes
import app.theme2.SpacingScale
import theme.SurfaceColor

/**
 * Draws a blurred rounded rectangle in borderColor whose visible size and position come from
 * paddings inside a box of height widthFraction and width 0.75 times that. For example, at 320dp
 * tall the box is 240dp wide; the idle colour fill is 194 by 262dp (240-2*23, 320-29-29), and
 * while playing it is 200 by 265dp and sits lower.
 */
@Composable
fun CardGlow(
    widthFraction: Dp,
    borderColor: Int,
    isPlaying: Boolean
) {
    // Each animatable mirrors its value into a state that drives the glow's modifiers
    var cardGlowRadius by remember { mutableStateOf(13f) }
    // remember keeps the Animatable across recompositions, so a later change of isPlaying animates
    // from the current value rather than restarting from the initial one.
    val cardGlowRadiusAnim = remember { Animatable(cardGlowRadius) }
    var cardGlowSpread by remember { mutableStateOf(23f) }
    val cardGlowSpreadAnim = remember { Animatable(cardGlowSpread) }
    var cardGlowTranslateY by remember { mutableStateOf(29f) }
    val cardGlowTranslateYAnim = remember { Animatable(cardGlowTranslateY) }
    var cardGlowHeightFraction by remember { mutableStateOf(29f) }
    val cardGlowHeightFractionAnim = remember { Animatable(cardGlowHeightFraction) }
    var cardGlowScale by remember { mutableStateOf(.9f) }
    val cardGlowScaleAnim = remember { Animatable(cardGlowScale) }

    // Keyed on isPlaying, so a toggle cancels the running animation and starts a new one from
    // wherever the value stands. On first composition it also runs: when idle, the target equals
    // the start and nothing changes, and when already playing it animates 13 to 20 over 750ms.
    LaunchedEffect(isPlaying) {
        cardGlowRadiusAnim.animateTo(
            targetValue = if (isPlaying) 20f else 13f,
            animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        ) {
            // Runs on every animation frame; writing the state triggers the recomposition that
            // feeds the new radius into blur.
            cardGlowRadius = value
        }
    }
    LaunchedEffect(isPlaying) {
        cardGlowSpreadAnim.animateTo(
            targetValue = if (isPlaying) 20f else 23f,
            animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        ) {
            cardGlowSpread = value
        }
    }
    // The top inset grows from 29 to 32dp while playing, moving the glow's top edge down by 3dp.
    LaunchedEffect(isPlaying) {
        cardGlowTranslateYAnim.animateTo(
            targetValue = if (isPlaying) 32f else 29f,
            animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        ) {
            cardGlowTranslateY = value
        }
    }
    // The bottom inset shrinks from 29 to 23dp, so the bottom edge moves down 6dp and the glow
    // ends up 3dp taller and shifted downward.
    LaunchedEffect(isPlaying) {
        cardGlowHeightFractionAnim.animateTo(
            targetValue = if (isPlaying) 23f else 29f,
            animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        ) {
            cardGlowHeightFraction = value
        }
    }
    LaunchedEffect(isPlaying) {
        cardGlowScaleAnim.animateTo(
            targetValue = if (isPlaying) .7f else .9f,
            animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        ) {
            cardGlowScale = value
        }
    }

    // height and aspectRatio fix the outer size before the paddings inset the coloured background.
    // blur comes before the paddings, so it applies to the inset fill as well.
    Box(
        modifier = Modifier
            .height(widthFraction)
            .aspectRatio(.75f)
            .blur(
                radius = cardGlowRadius.dp,
            )
            .padding(
                horizontal = cardGlowSpread.dp,
            )
            .padding(
                top = cardGlowTranslateY.dp,
                bottom = cardGlowHeightFraction.dp,
            )
            .alpha(0.7f)
            .background(Color(borderColor), RoundedCornerShape(Dimens.cornerRadius)),
    )
}

/**
 * Places children left to right, each starting at overlap times the previous child's width. With
 * 0.5, the next child begins halfway across the one before it, and later children draw over
 * earlier ones.
 */
@Composable
fun OverlappingRow(
    modifier: Modifier = Modifier,
    overlap: Float = .5f,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = overlappingRowMeasurePolicy(overlap),
    )
}

/**
 * Needs at least one child, because maxOf and placeables[0] both fail on an empty list.
 */
fun overlappingRowMeasurePolicy(overlap: Float): MeasurePolicy =
    MeasurePolicy { measurables, constraints ->
        // Measure children
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }

        // Height of row is the max height among children
        val height = placeables.maxOf { it.height }

        // The first child keeps its full width, every further child adds only the overlap share of its width
        val width = (placeables.subList(1, placeables.size).sumOf { it.width } * overlap + placeables[0].width)
            .toInt()

        // For example, three 100px children with overlap 0.5 give width 50+50+100=200, placed at x
        // 0, 50 and 100, so the last one ends exactly at 200.
        layout(width, height) {
            var xPos = 0
            placeables.forEach { placeable ->
                placeable.place(xPos, 0)
                // Each step is truncated to whole pixels separately, so the offsets can end up a
                // few pixels short of the width computed above.
                xPos += (placeable.width * overlap).toInt()
            }
        }
    }

/**
 * Stacks the title, info button and card row vertically, sizing every card from the screen height.
 */
@Composable
fun TalnoToContent(
    onEvent: (TalnoToEvent) -> Unit,
    display: TalnoToState.Data,
    isLoading: Boolean,
) {
    // Uses the whole screen height from the configuration, not the space this column receives. An
    // 800dp screen gives cards 320dp tall.
    val height = LocalConfiguration.current.screenHeightDp.dp
    Column {
        Spacer(modifier = Modifier.height(SpacingScale.screenTop))

        Text(
            text = display.title,
            modifier = Modifier
                .padding(horizontal = SpacingScale.screenHorizontal)
                .padding(bottom = SpacingScale.screenHorizontal),
            color = ForegroundColor,
            style = AppTheme.typography.titleLarge,
        )

        // The click does nothing when the info button has no event, and a missing title shows as
        // empty text.
        AppTextButton(
            onClick = {
                display.infoButton.event?.let(onEvent)
            },
            text = display.infoButton.title.orEmpty(),
            modifier = Modifier
                .padding(horizontal = SpacingScale.screenHorizontal)
                .padding(top = SpacingScale.itemTop)
                .align(Alignment.End),
            color = ForegroundColor,
        )

        // Together with the weight 1 spacer below the row, this splits leftover height 1:5,
        // keeping the cards in the upper part of the screen.
        Spacer(modifier = Modifier.weight(0.2f))

        // horizontalScroll lets the row grow wider than the screen. With overlap 0.87, each card
        // starts 87% of the previous card's width along, so neighbours overlap by 13%.
        OverlappingRow(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            overlap = 0.87f,
        ) {
            // Every card gets the same height and the same loading flag, and cards appear in list
            // order.
            display.moods.forEach { mood ->
                TalnoToItem(
                    onEvent = onEvent,
                    display = mood,
                    widthFraction = height / 2.5f,
                    isLoading = isLoading
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Draws one mood card: a scalable tappable box holding the optional glow and a fixed-ratio panel
 * with the animation, title, optional icon and subtitle.
 */
@Composable
fun TalnoToItem(
    onEvent: (TalnoToEvent) -> Unit,
    display: TalnoToMoodDisplay,
    widthFraction: Dp,
    isLoading: Boolean
) {
    // The composition is loaded asynchronously from the mood's animation URL and fills in once it
    // arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(display.animationUrl))

    var scale by remember { mutableStateOf(1f) }
    val scaleAnim = remember { Animatable(scale) }

    // Grows the whole card to 1.08 times its size over 750ms while playing and shrinks it back
    // when stopped. As in CardGlow, toggling mid-animation continues from the current scale.
    LaunchedEffect(display.isPlaying) {
        scaleAnim.animateTo(
            targetValue = if (display.isPlaying) 1.08f else 1.0f,
            animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        ) {
            scale = value
        }
    }

    // The scale covers both the glow and the panel, and a tap anywhere on the box sends the mood
    // button's event if there is one.
    Box(
        modifier = Modifier
            .scale(scale)
            .tappable {
                display.button.event?.let(onEvent)
            },
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the glow is left out so that only the placeholders show.
        if (!isLoading) {
            CardGlow(
                widthFraction = widthFraction,
                borderColor = display.borderColor,
                isPlaying = display.isPlaying,
            )
        }
        // Has the same outer height as the glow and is drawn after it, so it sits on top. The 30dp
        // padding lies outside the background, leaving the glow visible around the panel.
        Column(
            modifier = Modifier
                .height(widthFraction)
                .padding(30.dp)
                .background(SurfaceColor, RectangleShape)
                .aspectRatio(.75f)
        ) {
            // An aspect ratio of 1.25 makes the animation area 5:4 wide, and FillHeight scales the
            // animation to that height. Playback follows isPlaying and loops forever.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.aspectRatio(1.25f),
                isPlaying = display.isPlaying,
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillHeight,
            )

            Spacer(modifier = Modifier.weight(1f))

            Row {
                Text(
                    text = display.title,
                    modifier = Modifier
                        .padding(horizontal = SpacingScale.cardContent)
                        .placeholder(visible = isLoading),
                    color = ForegroundColor,
                    style = AppTheme.typography.titleSmall,
                )
                // The icon and its spacers appear only when the button has an asset; the weighted
                // spacer pushes the icon to the row's end.
                display.button.asset?.let { icon ->
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .tappable {
                                display.button.event?.let(onEvent)
                            }
                            .background(ForegroundColor, CircleShape)
                            .size(IconSizes.action)
                            .placeholder(visible = isLoading),
                        colorFilter = ColorFilter.tint(SurfaceColor),
                    )
                    Spacer(modifier = Modifier.width(SpacingScale.cardContent))
                }
            }

            // minLines 2 reserves two lines, so cards with a one-line subtitle keep the same
            // layout.
            Text(
                text = display.subtitle,
                modifier = Modifier
                    .padding(horizontal = SpacingScale.cardContent)
                    .padding(top = SpacingScale.itemTop, bottom = SpacingScale.cardContent)
                    .placeholder(visible = isLoading),
                color = ForegroundColor,
                minLines = 2,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

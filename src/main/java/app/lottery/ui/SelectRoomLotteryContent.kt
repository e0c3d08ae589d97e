/*
 * Draws a room lottery screen: a wheel of room slices, a row showing the room, floor and view the
 * wheel points at, and buttons whose actions go back through onEvent. Once any roulette item is
 * marked selected, three animations key off that room's number. The wheel spins onto the selected
 * slice with a haptic tick per slice crossed. The info row steps through items up to the selected
 * index, and an overlay number fades in, then rotates and grows near the end. Tweens drop to zero
 * length when system animations are off, and the overlay is then not composed at all.
 */
package app.lottery.ui

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import accessibility2.areAnimationsDisabled
import androidx.compose.ui.platform.LocalContext
import app.loading.placeholder as loadingPlaceholder
import selectroom.lottery.model.RoomRouletteItem
import selectroom.lottery.model.ButtonAction
import selectroom.lottery.model.SelectRoomLotteryDisplay
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.PrimaryButton
import app.presentation.buttons.SecondaryButton
import app.theme2.AppTheme
import app.theme2.Black
import app.theme2.Dimens
import app.theme2.Sizes
import app.theme2.White

@Composable
fun SelectRoomLotteryContent(
    onEvent: (ButtonAction) -> Unit,
    display: SelectRoomLotteryDisplay.LoadedUiState,
    enabled: Boolean,
) {
    val scrollState = rememberScrollState()
    // Read once per composition and used only to zero the info row's tween below.
    val areAnimationsDisabled = LocalContext.current.contentResolver.areAnimationsDisabled()
    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        enabled = scrollState.canScrollBackward,
        accessibilityData = display.backButton,
        onClick = { onEvent(ButtonAction.Dismiss) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = Dimens.spacingSmall, horizontal = Dimens.spacingLarge),
        ) {
            Text(
                modifier = Modifier
                    .semantics { heading() }
                    .padding(top = Dimens.spacingLarge, bottom = Dimens.spacingLarge)
                    .loadingPlaceholder(enabled),
                text = display.title,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            // The wheel sends two different events: a plain tap sends Spin(false), while an
            // accessibility click sends whatever action the wheel button currently carries.
            Spinner(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // A tap sends a spin that no swipe started.
                        detectTapGestures { onEvent(ButtonAction.Spin(false)) }
                    }
                    .clearAndSetSemantics {
                        // clearAndSetSemantics replaces the spinner's inner semantics, so a screen
                        // reader hears only the title here.
                        contentDescription = display.title
                        // A screen reader activation sends the wheel button's action instead of
                        // the tap's spin. It returns true to report the action as handled.
                        onClick {
                            onEvent(display.wheelButton.action)
                            // Returning true reports the accessibility click as handled.
                            true
                        }
                    },
                data = display.rouletteItems,
                enabled = enabled,
            )
            Row(
                modifier = Modifier
                    .padding(top = Dimens.spacingLarge, bottom = Dimens.spacingLarge)
                    .fillMaxWidth(),
            ) {
                // Negative until the spin has started; the placeholders are shown meanwhile.
                var index by remember { mutableStateOf(-1f) }
                // Remembered, and never snapped back, so a later selection tweens onward from the
                // index where the previous spin stopped rather than from -1.
                val indexAnimatable = remember { Animatable(index) }
                // The effect exists only while some item is selected. Keying on the selected
                // room's number restarts the tween when a different room is chosen, but not when
                // the same room stays selected.
                if (display.rouletteItems.any { it.selected }) {
                    LaunchedEffect(display.rouletteItems.firstOrNull { it.selected }?.room?.number) {
                        // Each frame copies the animated value into index, which recomposes the
                        // row. For 8 items with index 5 selected, index climbs from -1 to 5 over
                        // 4500 ms.
                        indexAnimatable.animateTo(
                            targetValue = display.rouletteItems.indexOfFirst { it.selected }.toFloat(),
                            animationSpec = tween(durationMillis = 4500.takeUnless { areAnimationsDisabled } ?: 0),
                        ) { index = value }
                    }
                }
                // toInt truncates toward zero, so 2.7 reads item 2 and the shown room changes each
                // time the tween passes a whole index. getOrNull yields null for an out-of-range
                // index or an empty list.
                val currentRoom = display.rouletteItems.getOrNull(index.toInt())?.room
                Column(
                    modifier = Modifier
                        .weight(0.25f)
                        .clearAndSetSemantics {
                            // The spoken text joins the label with the shown room number, or with
                            // the placeholder value when there is no current room.
                            contentDescription = "${display.rouletteLabelRoom} ${currentRoom?.number ?: display.rouletteRoomValue}"
                        },
                ) {
                    Text(
                        modifier = Modifier.loadingPlaceholder(enabled),
                        text = display.rouletteLabelRoom,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.textSecondary,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = Dimens.spacingSmall)
                            .loadingPlaceholder(enabled),
                        text = currentRoom?.number ?: display.rouletteRoomValue,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(0.25f)
                        .clearAndSetSemantics {
                            // Uses the first character of the room number as the floor. It falls
                            // back to the placeholder when there is no room or the number is
                            // empty.
                            contentDescription = "${display.rouletteLabelFloor} ${currentRoom?.number?.firstOrNull() ?: display.rouletteFloorValue}"
                        },
                ) {
                    Text(
                        modifier = Modifier.loadingPlaceholder(enabled),
                        text = display.rouletteLabelFloor,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.textSecondary,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = Dimens.spacingSmall)
                            .loadingPlaceholder(enabled),
                        // The floor is the first digit of the room number.
                        text = if (index < 0f) {
                            display.rouletteFloorValue
                        } else {
                            // Shows an empty string when the index is in range of no item or the
                            // room number is empty.
                            currentRoom?.number?.firstOrNull()?.toString() ?: ""
                        },
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(0.4f)
                        .clearAndSetSemantics {
                            // Speaks the view's name, or the placeholder when there is no current
                            // room or it has no view.
                            contentDescription = "${display.rouletteLabelView} ${currentRoom?.view?.name ?: display.rouletteRoomViewValue}"
                        },
                ) {
                    Text(
                        modifier = Modifier.loadingPlaceholder(enabled),
                        text = display.rouletteLabelView,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.textSecondary,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = Dimens.spacingSmall)
                            .loadingPlaceholder(enabled),
                        text = if (index < 0f) {
                            // Until the spin starts, the placeholder view value is shown.
                            display.rouletteRoomViewValue
                        } else {
                            currentRoom?.view?.name ?: ""
                        },
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // Sends the same action that a screen reader's click on the wheel sends.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .loadingPlaceholder(enabled),
                enabled = display.wheelButton.enabled,
                label = display.wheelButton.text,
                onClick = { onEvent(display.wheelButton.action) },
            )
            // The continue button's loading flag and enabled flag come separately from the display
            // state.
            SecondaryButton(
                modifier = Modifier
                    .padding(vertical = Dimens.spacingSmall)
                    .fillMaxWidth()
                    .loadingPlaceholder(enabled),
                loading = display.continueButton.loading,
                enabled = display.continueButton.enabled,
                label = display.continueButton.text,
                onClick = { onEvent(display.continueButton.action) },
            )
        }
        // The overlay is composed after the column inside the back button layout. With animations
        // off it is not composed at all, so no number appears over the wheel.
        if (!LocalContext.current.contentResolver.areAnimationsDisabled()) {
            NumberAnimation(Modifier.fillMaxSize(), display.rouletteItems)
        }
    }
}

/**
 * Shows the selected room number over the screen once a spin is chosen. Alpha rises from 0 to 1
 * over 4400 ms and falls to 0 by 5400 ms. In that final second the text rotates from 0 to 45
 * degrees and scales from 1 to 25.
 */
@Composable
private fun NumberAnimation(
    modifier: Modifier = Modifier,
    list: List<RoomRouletteItem>
) {
    // Holds the selected room number; it is the shared key that restarts all four effects below.
    var animatedText by remember { mutableStateOf("") }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    var scale by remember { mutableStateOf(1f) }
    val animatedFloat = remember { Animatable(offsetX) }
    val animatedFloat2 = remember { Animatable(offsetY) }
    val animatedScale = remember { Animatable(scale) }
    val areAnimationsDisabled = LocalContext.current.contentResolver.areAnimationsDisabled()
    if (list.any { it.selected }) {
        // Writes the state only when the selection has changed, so recomposition does not keep
        // reassigning the same value.
        if (list.firstOrNull { it.selected }?.room?.number != animatedText) {
            animatedText = list.firstOrNull { it.selected }?.room?.number ?: ""
        }
        LaunchedEffect(animatedText) {
            // Returns rotation, alpha and scale to their starting values for each new number,
            // since the Animatables are remembered across selections.
            animatedFloat.snapTo(0f)
            animatedFloat2.snapTo(0f)
            animatedScale.snapTo(1f)
        }
        LaunchedEffect(animatedText) {
            // The 4400 ms delay starts the rotation just before the wheel's 4500 ms spin ends, and
            // the 1000 ms duration ends it at 5400 ms, matching the alpha keyframes.
            animatedFloat.animateTo(
                targetValue = 45f,
                animationSpec = tween(
                    delayMillis = 4400.takeUnless { areAnimationsDisabled } ?: 0,
                    durationMillis = 1000.takeUnless { areAnimationsDisabled } ?: 0,
                    easing = FastOutSlowInEasing,
                ),
            ) { offsetX = value }
        }
        LaunchedEffect(animatedText) {
            // Scale grows to 25 times over the same window as the rotation, so the number blows up
            // as it fades.
            animatedScale.animateTo(
                targetValue = 25f,
                animationSpec = tween(
                    delayMillis = 4400.takeUnless { areAnimationsDisabled } ?: 0,
                    durationMillis = 1000.takeUnless { areAnimationsDisabled } ?: 0,
                    easing = FastOutSlowInEasing,
                ),
            ) { scale = value }
        }
        LaunchedEffect(animatedText) {
            // Keyframes start from the snapped value 0, reach 1 at 4400 ms and end at the target 0
            // at 5400 ms, interpolating between them. With animations disabled no keyframes or
            // duration are set, so alpha animates from 0 to 0.
            animatedFloat2.animateTo(
                targetValue = 0f,
                animationSpec = keyframes {
                    if (!areAnimationsDisabled) {
                        durationMillis = 5400
                        1f at 4400
                    }
                },
            ) { offsetY = value }
        }
    }

    // Bottom padding of 300 dp shifts the centered text above the middle of the screen.
    Box(
        modifier = modifier.padding(bottom = 300.dp),
        contentAlignment = Alignment.Center,
    ) {
        // offsetX is used as a rotation in degrees and offsetY as alpha, so the text is invisible
        // whenever offsetY is 0.
        Text(
            modifier = Modifier
                .rotate(offsetX)
                .alpha(offsetY)
                .scale(scale)
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically),
            text = animatedText,
            style = AppTheme.typography.body.copy(textAlign = TextAlign.Center),
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * Draws the wheel and its pointer. deg holds the wheel's rotation and is driven by anim;
 * pointerDeg holds the pointer's tilt and is driven by anim2. angulo is the slice width in
 * degrees: 8 items give 45. An empty list makes it infinite, and no slices are drawn.
 */
@Composable
fun Spinner(
    modifier: Modifier = Modifier,
    data: List<RoomRouletteItem>,
    enabled: Boolean,
) {
    var selectedNumber by remember { mutableStateOf("") }
    var deg by remember { mutableStateOf(0f) }
    val anim = remember { Animatable(deg) }
    var pointerDeg by remember { mutableStateOf(0f) }
    val hapticFeedback = LocalHapticFeedback.current
    val areAnimationsDisabled = LocalContext.current.contentResolver.areAnimationsDisabled()
    val anim2 = remember { Animatable(pointerDeg) }
    // angulo is passed to SpinnerDisk so the drawn slices and the spin target use the same width.
    val angulo = 360f / data.size

    if (data.any { it.selected }) {
        if (data.firstOrNull { it.selected }?.room?.number != selectedNumber) {
            selectedNumber = data.firstOrNull { it.selected }?.room?.number ?: ""
        }
        LaunchedEffect(selectedNumber) {
            // Snapping to 0 makes every spin start from the upright disk, so the target does not
            // depend on where the last one stopped. For 8 items with index 2 selected, the target
            // is 1440 - 90 - 22.5 = 1327.5. Slice 2's middle is drawn at 22.5 degrees, and 22.5 +
            // 1327.5 = 1350, which is -90, the top, modulo 360.
            anim.snapTo(0f)
            // Four full turns, stopping with the middle of the selected slice under the pointer.
            anim.animateTo(
                targetValue = 1440f - angulo * data.indexOfFirst { it.selected } - angulo / 2,
                animationSpec = tween(
                    durationMillis = 4500.takeUnless { areAnimationsDisabled } ?: 0,
                    easing = CubicBezierEasing(0f, 0f, 0f, 1f),
                ),
            ) {
                // Compares whole slice counts before and after this frame to detect a crossed
                // border: with angulo 45, deg 89 gives 1 and value 91 gives 2, so it ticks. deg
                // must be updated only after this check. A frame that jumps several borders still
                // ticks once.
                if ((value / angulo).toInt() != (deg / angulo).toInt()) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
                deg = value
            }
        }
        LaunchedEffect(selectedNumber) {
            // The three steps run in order in one coroutine. The pointer springs to -13 degrees,
            // waits 1500 ms and flicks to 15 in 50 ms, then springs back to 0 with a stiffer
            // spring. These specs do not shorten when animations are disabled.
            anim2.animateTo(-13f, animationSpec = spring(dampingRatio = 0.2f, stiffness = 200f)) {
                pointerDeg = value
            }
            anim2.animateTo(15f, animationSpec = tween(durationMillis = 50, delayMillis = 1500)) {
                pointerDeg = value
            }
            anim2.animateTo(0f, animationSpec = spring(dampingRatio = 0.2f, stiffness = 1500f)) {
                pointerDeg = value
            }
        }
    }

    // The outer Box aligns its children to the top center, which puts the pointer over the top of
    // the wheel, where the spin target lands the selected slice.
    Box(
        modifier = modifier.loadingPlaceholder(enabled, CircleShape),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Only the disk carries the rotation. The center image drawn after it stays upright on
            // top.
            SpinnerDisk(
                modifier = modifier
                    .padding(Dimens.spinnerPadding)
                    .rotate(deg),
                data = data,
                angulo = angulo,
            )
            Image(
                painter = painterResource(R.drawable.ic_spinner_center),
                contentDescription = null,
                modifier = Modifier
                    .size(Sizes.spinnerIconSize)
                    .background(White, CircleShape)
                    .padding(Dimens.spinnerIconPadding),
            )
        }
        // The pointer is a filled triangle with its base along the top edge and its tip pointing
        // down into the wheel.
        Canvas(
            modifier = Modifier
                .rotate(pointerDeg)
                .padding(top = Dimens.pointerOffset)
                .size(Sizes.pointerSize),
        ) {
            val pointer = androidx.compose.ui.graphics.Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
                close()
            }
            drawPath(pointer, Black)
        }
    }
}

/**
 * Draws the slices, room numbers and border bullets on one square canvas. Text along an arc needs
 * the Android canvas, so native Paint objects are used. A typeface is resolved from the theme's
 * body style and cast to Typeface for the first paint.
 */
@Composable
fun SpinnerDisk(
    modifier: Modifier = Modifier,
    data: List<RoomRouletteItem>,
    angulo: Float,
) {
    val textStyle = AppTheme.typography.body
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val typeface = remember(fontFamilyResolver, textStyle) {
        fontFamilyResolver.resolve(
            fontFamily = textStyle.fontFamily,
            fontWeight = textStyle.fontWeight ?: FontWeight.Normal,
            fontStyle = textStyle.fontStyle ?: FontStyle.Normal,
            fontSynthesis = textStyle.fontSynthesis ?: FontSynthesis.All,
        )
    }.value as Typeface
    // Built anew on each composition. Its color is overwritten per slice with that item's
    // foreground color before each number is drawn.
    val paint = Paint().apply {
        textAlign = Paint.Align.CENTER
        this.typeface = typeface
        textSize = with(LocalDensity.current) { 16.dp.toPx() }
        color = White.toArgb()
    }
    // Draws the border bullets in black at a larger size, using the platform's default typeface.
    val paint2 = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize = with(LocalDensity.current) { 20.dp.toPx() }
        color = Black.toArgb()
    }
    // Slices start at the top of the disk.
    var deg = -90f
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Drawing mutates the captured deg as it goes. After the slice loop it has advanced a
            // full 360 degrees, back to the top, and the bullet loop starts from there.
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Each slice is a filled wedge from the center. Its number follows an arc on the
                // disk's rim spanning the same angles, so the centered text sits in the middle of
                // the slice. The 24 dp vertical offset places it below the path, toward the
                // center. The canvas is square, so width is used for both arc dimensions.
                data.forEachIndexed { _, item ->
                    drawArc(
                        color = item.backgroundColor,
                        startAngle = deg,
                        sweepAngle = angulo,
                        useCenter = true,
                    )
                    val canvas = drawContext.canvas
                    val path = Path()
                    path.addArc(0f, 0f, size.width, size.width, deg, angulo)
                    canvas.nativeCanvas.drawTextOnPath(
                        item.room.number,
                        path,
                        0f,
                        24.dp.toPx(),
                        paint.apply { color = item.foregroundColor.toArgb() },
                    )
                    deg += angulo
                }
                // The 10 dp stroke is centered on the rim radius, so half of the ring falls
                // outside the canvas bounds.
                drawCircle(
                    color = Color.Black,
                    radius = size.width / 2,
                    center = Offset(size.width / 2, size.height / 2),
                    style = Stroke(width = 10.dp.toPx()),
                )
                // A bullet on each border between two slices.
                data.forEachIndexed { _, _ ->
                    val canvas = drawContext.canvas
                    val path = Path()
                    // Each arc is centered on deg, a border between two slices: with angulo 45,
                    // the first spans -112.5 to -67.5 around -90. The bullet is therefore centered
                    // on that border.
                    path.addArc(0f, 0f, size.width, size.width, deg - angulo / 2, angulo)
                    canvas.nativeCanvas.drawTextOnPath("\u2022", path, 0f, 7.dp.toPx(), paint2)
                    deg += angulo
                }
                // Resets deg so the next redraw starts again from the top instead of 720 degrees
                // further on.
                deg = -90f
            }
        }
    }
}

/*
 * Draws a radio button on a Canvas as a stroked ring, with a filled dot that grows in or shrinks
 * out over 100 ms when selected changes. Colors come from radioDotColor and radioRingColor, which
 * animate only while the button is enabled. Passing a null onClick makes it display-only: no
 * selectable semantics, no ripple, no minimum touch size. The scale factor multiplies the drawn
 * size, the dot and the ripple radius.
 */
package app.presentation.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun CMRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    scale: Float = 1f,
    colors: CmRadioButtonColors? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Target radius is (DotSize*scale + RingStrokeWidth*(scale-1)*4)/2. At scale 1 this is 14/2 =
    // 7dp. At scale 2 it is (28 + 8)/2 = 18dp, so the dot grows faster than the ring.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) (DotSize * scale + (RingStrokeWidth * (scale - 1) * 4)) / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100),
    )

    val dotColor = radioDotColor(enabled = enabled, selected = selected, colors = colors)
    val ringColor = radioRingColor(enabled = enabled, colors = colors)

    // Only a clickable radio button gets the selectable semantics and the ripple.
    val radioModifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = RippleSize * scale / 2,
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        )
    } else {
        Modifier
    }

    Canvas(
        modifier = modifier
            .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
            .then(radioModifier)
            .wrapContentSize(Alignment.Center)
            .padding(OuterPadding)
            .size(ContainerHeight * scale),
    ) {
        // Draw the ring.
        val strokeRadius = RingStrokeWidth.toPx()
        // At scale 1 the ring radius is 10dp minus half the 2dp stroke, which is 9dp. This keeps
        // the stroke's outer edge inside the canvas.
        val diameter = ContainerHeight * scale
        drawCircle(
            ringColor.value,
            radius = (diameter / 2).toPx() - (strokeRadius / 2),
            style = Stroke(strokeRadius),
        )

        // Once the shrink animation reaches 0, the dot is no longer drawn. At scale 1 a full dot
        // is drawn at 7dp - 1dp = 6dp.
        if (dotRadius.value > 0.dp) {
            drawCircle(
                dotColor.value,
                radius = dotRadius.value.toPx() - (strokeRadius / 2),
                style = Fill,
            )
        }
    }
}

/**
 * Picks the dot color from the four enabled/selected combinations. Both unselected cases give
 * Transparent, so the dot vanishes. Overrides in colors win over theme colors.
 */
@Composable
@Suppress("ComplexCondition")
private fun radioDotColor(
    enabled: Boolean,
    selected: Boolean,
    colors: CmRadioButtonColors?,
): State<Color> {
    val target = if (enabled && selected) {
        colors?.dotColorSelected ?: AppTheme.colors.selected
    } else if (enabled && !selected) {
        Color.Transparent
    } else if (!enabled && selected) {
        colors?.dotColorDisabled ?: AppTheme.colors.disabled
    } else {
        Color.Transparent
    }
    // A disabled button changes color at once, without the 100 ms animation. Both branches return
    // a State, so callers read .value either way.
    return if (enabled) {
        animateColorAsState(target, animationSpec = tween(durationMillis = 100))
    } else {
        rememberUpdatedState(target)
    }
}

@Composable
private fun radioRingColor(enabled: Boolean, colors: CmRadioButtonColors?): State<Color> {
    val target = if (enabled) {
        colors?.ringColorEnabled ?: AppTheme.colors.primary
    } else {
        colors?.ringColorDisabled ?: AppTheme.colors.disabled
    }
    return if (enabled) {
        animateColorAsState(target, animationSpec = tween(durationMillis = 100))
    } else {
        rememberUpdatedState(target)
    }
}

private val OuterPadding = 2.dp
private val DotSize = 14.dp
private val RingStrokeWidth = 2.dp
/**
 * Side of the drawn square at scale 1. Padding adds OuterPadding on each side, giving 24dp in
 * total.
 */
private val ContainerHeight = 20.dp
private val RippleSize = 40.dp

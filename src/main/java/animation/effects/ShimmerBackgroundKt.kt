/*
 * Adds an animated shimmer to any modifier: an infinite transition moves a float, and a linear
 * gradient of one color at several alpha stops, positioned by that float, is drawn as the
 * background. The gradient window is durationMillis wide in x and ends at the moving value, so it
 * sweeps across the element, and under RepeatMode.Restart it jumps back to zero each cycle.
 */
package animation.effects

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.form.theme.Spacing as DesignTokens

/**
 * gradientScale gives one alpha per color stop, so the default 1, 0.5, 0.3, 0.5, 1 leaves a dim
 * band in the middle. composed gives each use site its own remembered transition.
 */
fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(DesignTokens.RadiusTokens.md),
    gradientScale: List<Float> = listOf(
        1f,
        0.5f,
        0.3f,
        0.5f,
        1f
    ),
    repeatMode: RepeatMode = RepeatMode.Restart,
    durationMillis: Int = 500,
    angle: Float = 45f,
    delayMillis: Int = 1000
): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition("ShimmerEffectAnimation")
    // With the defaults the value runs from 0 to 1500 over a 1000 ms FastOutSlowIn tween, then
    // restarts or reverses as repeatMode says.
    val translateAnimation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + delayMillis).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = delayMillis,
                easing = FastOutSlowInEasing
            ),
            repeatMode = repeatMode
        ),
        label = "ShimmerEffectAnimation"
    )
    // Start x trails the value by durationMillis, and end y is the angle value. For example, at
    // value 800 the gradient runs from (300, 0) to (800, 45).
    val shaderBrush = Brush.linearGradient(
        colors = gradientScale.map { alpha -> color.copy(alpha = alpha) },
        start = Offset(translateAnimation.value - durationMillis, 0f),
        end = Offset(translateAnimation.value, angle)
    )

    this.background(brush = shaderBrush, shape = shape)
}

/*
 * Draws three circles in a row whose opacity pulses forever between full and 0.4, each starting
 * later than the one before. AnimatedEllipsis fixes the shared size, color and timing and gives
 * each AnimatedDot its delay; every dot owns its own animation state.
 */
package app.attachment

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.form.theme.Spacing
import app.form.theme.branding

@Composable
fun AnimatedEllipsis(
    dotSize: Dp = Spacing.SizeTokens.iconSmall,
    color: Color = MaterialTheme.branding.colors.typingIndicator,
    duration: Int = 500
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Delays are 0, duration/2 and duration: at 500 ms a fade and its reverse take 1000 ms, so
        // the third dot runs half a cycle behind the first.
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            duration = duration,
            startOffset = StartOffset(0)
        )
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            duration = duration,
            startOffset = StartOffset(duration / 2)
        )
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            duration = duration,
            startOffset = StartOffset(duration)
        )
    }
}

@Composable
private fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    dotSize: Dp,
    duration: Int,
    initialValue: Float = 1f,
    targetValue: Float = 0.4f,
    startOffset: StartOffset = StartOffset(0),
) {
    // Starts at initialValue so the first frame shows full opacity without animating.
    val dot = remember { mutableFloatStateOf(initialValue) }
    // Once the target moves, this runs from initialValue to targetValue over duration ms and back,
    // forever; the start delay applies only before the first run.
    val alpha by animateFloatAsState(
        targetValue = dot.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(duration),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = startOffset
        ),
        label = "TypingIndicatorAnimation"
    )

    // Moving the target away from the initial value starts the repeating pulse.
    LaunchedEffect(Unit) {
        dot.floatValue = targetValue
    }

    // Padding after size shrinks the drawing area, and drawCircle without a radius fills the
    // smaller side of that area, centered.
    Canvas(
        modifier = modifier
            .size(dotSize)
            .padding(Spacing.PaddingTokens.small)
    ) {
        // copy replaces any alpha already in color with the animated value.
        drawCircle(
            color = color.copy(alpha = alpha),
        )
    }
}

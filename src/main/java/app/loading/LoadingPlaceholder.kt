/*
 * Helpers for loading placeholders: a star-string test and a Modifier.placeholder overload that
 * applies the themed accompanist placeholder with a fading highlight.
 */
package app.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.material.color
import com.google.accompanist.placeholder.placeholder
import app.theme2.AppTheme
import app.theme2.SmallSpacing

/**
 * Null gives false; "***" gives true, while "a*" gives false because one character is not a star.
 */
internal fun String?.isAllStars() = this?.all { it == '*' } ?: false

/**
 * Callers may override shape and colour, but the highlight always fades to full palette9 over 300
 * ms after a 200 ms delay, then reverses, and repeats while visible.
 */
@Composable
fun Modifier.placeholder(
    visible: Boolean,
    shape: Shape = RoundedCornerShape(SmallSpacing.gapXsOuter),
    color: Color = PlaceholderDefaults.color(
        backgroundColor = AppTheme.colors.palette9.copy(alpha = 0.9f)
    )
): Modifier = then(
    Modifier.placeholder(
        visible = visible,
        color = color,
        shape = shape,
        highlight = PlaceholderHighlight.fade(
            highlightColor = AppTheme.colors.palette9,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 300, delayMillis = 200),
                repeatMode = RepeatMode.Reverse
            )
        )
    )
)

/*
 * Wraps the accompanist placeholder modifier with Material 3 defaults. placeholderColor blends a
 * faint content color over the theme surface. Modifier.placeholder uses that color and the theme's
 * small shape when the caller passes none, then forwards every argument to accompanist.
 */
package ui.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.isSpecified
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.placeholder as accompanistPlaceholder
import com.google.accompanist.placeholder.PlaceholderHighlight

/**
 * With fadeAlpha 0.1, baseColor at 10% opacity is laid over shimmerColor, so the result is about
 * 90% shimmer and 10% base, and opaque whenever shimmerColor is opaque.
 */
@Composable
public fun PlaceholderDefaults.placeholderColor(
    shimmerColor: Color = MaterialTheme.colorScheme.surface,
    baseColor: Color = contentColorFor(shimmerColor),
    fadeAlpha: Float = 0.1f,
): Color = baseColor.copy(alpha = fadeAlpha).compositeOver(shimmerColor)

/**
 * composed is needed because the fallbacks read MaterialTheme, which only works inside
 * composition. An unspecified color, not null, means "use the theme color".
 */
public fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    highlight: PlaceholderHighlight? = null,
    placeholderFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { tween() },
    contentFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { tween() },
): Modifier = composed {
    // Fall back to the theme's placeholder color and shape when none are given
    Modifier.accompanistPlaceholder(
        visible,
        if (color.isSpecified) color else PlaceholderDefaults.placeholderColor(),
        shape ?: MaterialTheme.shapes.small,
        highlight,
        placeholderFadeTransitionSpec,
        contentFadeTransitionSpec,
    )
}

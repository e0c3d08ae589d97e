/*
 * Builds a fade shimmer. The private Fade type keeps one SolidColor brush made from the highlight
 * color and returns it for every progress and size, while transformProgress returns progress
 * unchanged. fade() is the public way to create one.
 */
package app.ui.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private data class Fade(
    private val highlightColor: Color,
    override val animationSpec: AnimationSpec<Float>
) : Shimmer {
    private val brush: SolidColor = SolidColor(highlightColor)

    override fun createBrush(progress: Float, size: Size): Brush = brush
    override fun transformProgress(progress: Float) = progress
}

fun Shimmer.Companion.fade(
    highlightColor: Color,
    animationSpec: AnimationSpec<Float>,
): Shimmer =
    Fade(
        highlightColor = highlightColor,
        animationSpec = animationSpec
    )

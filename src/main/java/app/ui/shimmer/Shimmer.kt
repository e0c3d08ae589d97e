package app.ui.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

interface Shimmer {
    val animationSpec: AnimationSpec<Float>

    /**
     * Maps raw animation progress; createBrush receives the transformed value.
     */
    fun transformProgress(progress: Float): Float

    /**
     * @param size The size of shimmering container.
     * @param progress The transformed progress of animation.
     */
    fun createBrush(progress: Float, size: Size): Brush

    /**
     * Empty companion lets factories such as fade be added as extensions.
     */
    companion object
}

package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/**
 * Configuration interface for size animations.
 */
interface SizeAnimationConfig {

    /**
     * Creates the animation specification for size changes.
     *
     * @param initialSize The starting size
     * @param targetSize The ending size
     * @return Animation specification for the size transition
     */
    fun getSizeSpec(initialSize: Long, targetSize: Long): FiniteAnimationSpec<IntSize>

    /**
     * Determines if size animations should be enabled.
     *
     * @return true if size animations are enabled
     */
    fun isEnabled(): Boolean
}

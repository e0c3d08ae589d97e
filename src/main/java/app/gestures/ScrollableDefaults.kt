package app.gestures

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import app.animation.rememberSplineBasedDecay
import app.indication.OverscrollEffect
import app.indication.rememberOverscrollEffect

/**
 * Contains useful defaults for [scrollable] modifier and [ScrollableState].
 */
object ScrollableDefaults {

    /**
     * Determines whether the scrolling direction should be reversed based on the current layout
     * direction, scroll direction, and the reverseScrolling flag.
     *
     * This function inverts [reverseScrolling], except when the layout direction is RightToLeft (RTL)
     * and the orientation is Horizontal.
     *
     * @param layoutDirection The current layout direction.
     * @param orientation The orientation of the scrolling.
     * @param reverseScrolling A boolean value indicating whether the scrolling should be reversed.
     * @return `true` if the scrolling direction should be reversed, `false` otherwise.
     */
    fun resolveReverseScrolling(
        layoutDirection: LayoutDirection,
        orientation: Orientation,
        reverseScrolling: Boolean,
    ) =
        if (layoutDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical)
            /**
             * For example, LTR or Vertical with false gives true, and RTL with Horizontal and
             * false gives false.
             */
            !reverseScrolling
        else
            reverseScrolling

    /**
     * Returns the default scroll animation specification.
     */
    fun defaultScrollAnimationSpec(): ScrollAnimationSpec =
        ScrollAnimationSpec.DefaultScrollAnimationSpec

    /**
     * Create and remember the default [FlingBehavior] that represents the scroll curve.
     */
    @Composable
    fun flingBehavior(): FlingBehavior {
        val flingSpec = rememberSplineBasedDecay<Float>()
        // Keyed on the decay spec, so recompositions reuse one DefaultFlingBehavior until the spec
        // instance changes.
        return remember(flingSpec) {
            DefaultFlingBehavior(flingSpec)
        }
    }

    /**
     * Create and remember the default overscroll effect for lazy list.
     */
    @Composable
    fun overscrollEffect(): OverscrollEffect = rememberOverscrollEffect()
}

/*
 * Pairs a function from a size to a slide offset with the finite spec that animates the offset.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

data class Slide(
    val slideOffset: (IntSize) -> IntOffset,
    val animationSpec: FiniteAnimationSpec<IntOffset>
)

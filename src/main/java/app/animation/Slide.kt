package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec as e0_2
import androidx.compose.ui.unit.IntOffset as n_2
import androidx.compose.ui.unit.IntSize as r_2

/**
 * The offset is derived from a size through slideOffset and animated with its own spec.
 */
data class Slide(
    val slideOffset: (r_2) -> n_2,
    val animationSpec: e0_2<n_2>
)

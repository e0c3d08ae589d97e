package app.animation

import r0.e0_2
import r3.n_2
import r3.r_2

/**
 * The offset is derived from a size through slideOffset and animated with its own spec.
 */
data class Slide(
    val slideOffset: (r_2) -> n_2,
    val animationSpec: e0_2<n_2>
)

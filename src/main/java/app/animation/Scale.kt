package app.animation

import androidx.compose.ui.graphics.g_2
import r0.e0_2

/**
 * Pairs a scale factor with its transform origin and its animation spec.
 */
data class Scale(
    val scale: Float,
    val transformOrigin: g_2,
    val animationSpec: e0_2<Float>
)

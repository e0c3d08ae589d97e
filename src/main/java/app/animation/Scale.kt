package app.animation

import androidx.compose.ui.graphics.TransformOrigin as g_2
import androidx.compose.animation.core.FiniteAnimationSpec as e0_2

/**
 * Pairs a scale factor with its transform origin and its animation spec.
 */
data class Scale(
    val scale: Float,
    val transformOrigin: g_2,
    val animationSpec: e0_2<Float>
)

package app.lottery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Updates the state and triggers haptic feedback near each step. */
internal class ModuloAnimateStep(
    private val angleStep: Float,
    private val haptic: HapticFeedback,
    private val state: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    /** Writes the animated value and gives feedback when it is within 1 of a step multiple. */
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        updateDiskAngle(state, animateTo.value)
        // With a step of 30, 60.4 gives feedback but 61.5 does not. This can fire on several
        // consecutive frames, and on every negative value.
        if (animateTo.value % angleStep < 1f) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}

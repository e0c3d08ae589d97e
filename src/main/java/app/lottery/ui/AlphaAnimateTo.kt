package app.lottery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/** Writes the animated value into the state. */
internal class AlphaAnimateTo(
    private val state: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    /** Copies the current animation value on each frame. */
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        // Animatable calls this on every frame of the animation, so the state follows the current
        // value rather than jumping to the target.
        updateOffsetX(state, animateTo.value)
    }
}

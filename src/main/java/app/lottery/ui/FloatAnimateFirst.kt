/*
 * Animation frame callback that hands each new value to updateSpinnerOffset together with the
 * state it writes to.
 */
package app.lottery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/** Writes the animated value into the state. */
internal class FloatAnimateFirst(
    private val state: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        // Passes the current value on every frame, so the state follows the animation rather than
        // jumping to its end.
        updateSpinnerOffset(state, animateTo.value)
    }
}

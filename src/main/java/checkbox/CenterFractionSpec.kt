/*
 * Picks the spec for the center shift fraction: an instant snap when leaving unchecked, a snap
 * delayed 150 ms when going from checked to unchecked, otherwise a 150 ms tween.
 */
package checkbox

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Creates center animation spec.
 */
@Composable
internal fun Transition.Segment<Boolean>.createCenterSpec(): FiniteAnimationSpec<Float> {
    return if (!initialState) {
        snap()
    } else if (!targetState) {
        snap(delayMillis = 150)
    } else {
        tween(150)
    }
}

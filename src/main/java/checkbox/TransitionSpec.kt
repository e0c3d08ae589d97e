/*
 * Picks the spec for the check draw fraction: a 150 ms tween from unchecked, so checking draws the
 * mark progressively; a snap after 150 ms from checked to unchecked; otherwise a default spring.
 */
package checkbox

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Creates main animation transition spec.
 */
@Composable
internal fun Transition.Segment<Boolean>.createTransitionSpec(): FiniteAnimationSpec<Float> {
    return if (!initialState) {
        tween(150)
    } else if (!targetState) {
        snap(delayMillis = 150)
    } else {
        spring()
    }
}

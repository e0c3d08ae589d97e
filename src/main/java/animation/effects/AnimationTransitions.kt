/*
 * Builds a matching pair of horizontal slide transitions that share one tween duration in
 * milliseconds.
 */
package animation.effects

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

object AnimationTransitions {

    /**
     * The offset lambda returns the full width, so content starts one width to the right and
     * slides left into place.
     */
    fun enterTransition(duration: Int): EnterTransition {
        return slideInHorizontally(
            animationSpec = tween(durationMillis = duration),
            initialOffsetX = { it })
    }

    /**
     * Mirrors the enter: content slides right until it sits a full width past its place.
     */
    fun exitTransition(duration: Int): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(durationMillis = duration),
            targetOffsetX = { it })
    }
}

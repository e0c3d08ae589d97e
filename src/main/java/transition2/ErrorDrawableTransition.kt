/*
 * Hands an image result's drawable to the target at once: a success goes to onResourceReady and a
 * failure goes to onLoadFailed.
 */
package transition2

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [TransitionFactory] that passes the result's drawable to the target without animating. */
class ErrorDrawableTransition(
    private val target: TransitionTarget,
    private val result: ImageResult
) : TransitionFactory {

    override fun transition() {
        when (result) {
            is SuccessResult -> target.onResourceReady(result.drawable)
            is ErrorResult -> target.onLoadFailed(result.drawable)
        }
    }

    class Factory : TransitionFactory.Factory {

        override fun create(target: TransitionTarget, result: ImageResult): TransitionFactory {
            return ErrorDrawableTransition(target, result)
        }

        /**
         * The factory holds no state, so any two instances compare equal, and hashCode uses the
         * class hash so equal instances hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}

package transition2

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.decode.DataSource

/**
 * A [TransitionFactory] that crossfades from the target's current drawable to the result's drawable.
 *
 * The crossfading drawable is passed to the target for successful and failed requests.
 *
 * @see ImageRequestFactory.Factory
 */
class ImageRequestFactory(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : TransitionFactory {

    init {
        // A zero or negative duration is rejected when the object is built, so every crossfade has
        // a positive length.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    /**
     * The fifth argument is false only for a SuccessResult whose isPlaceholderCached is true. For
     * every other case, including errors, it is true.
     */
    override fun transition() {
        // Transition if and only if the result is successful or failed.
        val request = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize
        )

        // The when has no else branch. Any ImageResult that is neither a success nor an error
        // leaves the target untouched.
        when (result) {
            is SuccessResult -> target.onResourceReady(request)
            is ErrorResult -> target.onLoadFailed(request)
        }
    }

    /** A [TransitionFactory.Factory] that crossfades unless the request failed or the image came from the memory cache. */
    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : TransitionFactory.Factory {

        init {
            // This is the same positive-duration rule as the transition itself, checked early so a
            // bad value fails when the factory is configured.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): TransitionFactory {
            // Failures and memory-cache hits go to ERROR_DRAWABLE and are shown without animation.
            // So this create only ever builds a crossfade for a SuccessResult from another source.
            return when {
                // Don't crossfade failed results or images loaded from the memory cache.
                result !is SuccessResult ||
                    result.dataSource == DataSource.MEMORY_CACHE -> TransitionFactory.Factory.ERROR_DRAWABLE.create(
                    target,
                    result
                )
                else -> ImageRequestFactory(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        override fun equals(other: Any?): Boolean {
            // Factories with equal settings compare equal, so either one can stand in for the
            // other.
            return other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // This is consistent with equals. For the defaults it gives 31 * 100 +
            // false.hashCode() = 3100 + 1237 = 4337.
            return 31 * durationMillis + preferExactIntrinsicSize.hashCode()
        }
    }
}

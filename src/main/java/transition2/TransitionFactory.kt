package transition2

import coil.request.ImageResult

/** The base interface for transitions between [Drawable]s. */
fun interface TransitionFactory {

    /**
     * Delivers the result's drawable to the target, with or without animation.
     */
    fun transition()

    /** Creates [TransitionFactory] instances. */
    fun interface Factory {

        fun create(target: TransitionTarget, result: ImageResult): TransitionFactory

        // ERROR_DRAWABLE is one shared instance, and @JvmField exposes it to Java as a static
        // field.
        companion object {
            /** A [Factory] that hands the result's drawable to the target without animating. */
            @JvmField
            val ERROR_DRAWABLE: Factory = ErrorDrawableTransition.Factory()
        }
    }
}

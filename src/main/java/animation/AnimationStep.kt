package animation

/** One part of a staged animation, set to the progress [fraction] (0..1) of the whole. */
interface AnimationStep {
    fun update(fraction: Float)
}

/*
 * Pairs a position with a velocity. The empty companion object gives companion extensions a place
 * to attach.
 */
package motion.model

class MotionState(
    val position: MotionPosition,
    val velocity: Velocity,
) {
    companion object
}

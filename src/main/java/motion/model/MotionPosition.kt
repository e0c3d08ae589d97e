package motion.model

/**
 * Immutable x, y and z coordinates, used by MotionState.
 */
class MotionPosition(val x: Float, val y: Float, val z: Float)

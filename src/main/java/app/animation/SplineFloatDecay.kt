package app.animation

import r0.g0_2
import r3.d_2
import kotlin.math.sign

class SplineFloatDecay(density: d_2) : g0_2 {
    private val splineDecay = SplineDecay(scrollFriction, density)

    /**
     * The distance is taken as a magnitude and the velocity's sign gives the direction. Zero
     * velocity gives zero distance.
     */
    private fun decayDistance(initialVelocity: Float): Float =
        splineDecay.flingDistance(initialVelocity) * sign(initialVelocity)

    // Absolute velocity threshold
    override fun a(): Float = 0.0f

    // Velocity at the given play time
    override fun b(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        // Integer division truncates to whole milliseconds. For example, 16_999_999 ns becomes 16
        // ms.
        val playTimeMs = playTimeNanos / 1_000_000L
        return splineDecay.flingInfo(initialVelocity).velocityAt(playTimeMs)
    }

    // Duration in nanoseconds
    override fun c(initialValue: Float, initialVelocity: Float): Long {
        // The spline duration is in milliseconds and is scaled up to nanoseconds here.
        return splineDecay.flingDuration(initialVelocity) * 1_000_000L
    }

    // Target value once the decay has finished
    override fun d(initialValue: Float, initialVelocity: Float): Float =
        initialValue + decayDistance(initialVelocity)

    // Value at the given play time
    override fun e(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMs = playTimeNanos / 1_000_000L
        return initialValue + splineDecay.flingInfo(initialVelocity).positionAt(playTimeMs)
    }
}

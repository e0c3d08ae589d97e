package roomcontrol4

import kotlin.math.exp

/**
 * A value that follows its target like a critically damped spring: it eases in and settles
 * without overshooting, in about [smoothTime] seconds.
 */
class SpringAnimatedFloat(
    initial: Float,
    private val smoothTime: Float = 0.3f,
) {
    var current: Float = initial
        private set
    private var velocity = 0f

    /**
     * Advances the spring by [deltaSeconds] toward [target].
     */
    fun animateTo(target: Float, deltaSeconds: Float) {
        val omega = 2f / smoothTime
        val decay = exp(-omega * deltaSeconds)
        val change = current - target
        val temp = (velocity + omega * change) * deltaSeconds
        velocity = (velocity - omega * temp) * decay
        current = target + (change + temp) * decay
    }

    fun animateTo(target: Int, deltaSeconds: Float) = animateTo(target.toFloat(), deltaSeconds)
}

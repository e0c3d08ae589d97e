package app.lottery.ui

import androidx.compose.animation.core.KeyframesSpec

/** Keyframe timings; duration, delay and last timestamp are zero when animation is skipped. */
internal class KeyframeTiming(
    private val shouldNotAnimate: Boolean
) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {

    /** Applies keyframe timings. */
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        // When not skipped, the value jumps to 1 within 1 ms, falls back to 0 by 1000 ms, then
        // holds 0 until 4400 ms, after a 1000 ms delay.
        keyframes.durationMillis = if (shouldNotAnimate) 0 else 4400
        keyframes.delayMillis = if (shouldNotAnimate) 0 else 1000
        with(keyframes) {
            0f at 0
            1f at 1
            0f at (if (shouldNotAnimate) 0 else 1000)
        }
    }
}

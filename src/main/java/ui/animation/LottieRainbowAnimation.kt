package ui.animation

import animation.AnimationStep
import com.airbnb.lottie.LottieAnimationView

internal class LottieRainbowAnimation(
    rainbows: LottieAnimationView,
) : AnimationStep {
    private val lottieView = rainbows
    private var playing = false

    override fun update(fraction: Float) {
        // A fraction below 0.2 rearms, so playAnimation() runs once each time fraction climbs from below 0.2
        // to 0.2 or above.
        if (playing && fraction < 0.2f) playing = false
        if (!playing && fraction < 0.2f) return
        if (playing) return
        lottieView.playAnimation()
        playing = true
    }

    companion object
}

package animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieAnimationView
import ui.animation.FadeAnimation
import ui.animation.LottieRainbowAnimation
import ui.animation.RevealAnimation
import ui.animation.WobbleAnimation

/**
 * Plays the badge unlock: one run from 0 to 1 drives the steps together: the dim overlay fades
 * in, the rainbow animation starts, the status image wobbles in, and the badge, its texts and the
 * arrow are revealed.
 */
class BadgeUnlockAnimator(
    private val contentLayout: View,
    overlayView: View,
    private val animationView: LottieAnimationView,
    statusImage: View,
    badgeImage: View,
    divider: View,
    titleText: View,
    descriptionText: View,
    navigationArrow: View,
) {
    private val steps: List<AnimationStep> = listOf(
        FadeAnimation(overlayView),
        LottieRainbowAnimation(animationView),
        WobbleAnimation(statusImage),
        RevealAnimation(statusImage, animationView, badgeImage, divider, titleText, descriptionText, navigationArrow),
    )

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION_MS
        interpolator = LinearInterpolator()
        addUpdateListener { update(it.animatedValue as Float) }
    }

    /** Stops a running unlock and puts every view in its start state. */
    fun reset() {
        animator.cancel()
        animationView.cancelAnimation()
        animationView.progress = 0f
        contentLayout.alpha = 1f
        update(0f)
    }

    fun play() {
        animator.start()
    }

    private fun update(fraction: Float) {
        steps.forEach { it.update(fraction) }
    }

    private companion object {
        const val DURATION_MS = 2000L
    }
}

/*
 * Plays a staged reveal driven by one fraction. Below 0.40 every helper is held at its starting
 * state, and above it the remainder is stretched back to the range 0 to 1 and fed to the fade,
 * translate and scale helpers. Fading shows five views and leaves the alpha of image and lottie
 * untouched. Translation raises all seven views from offsets based on the background height, and
 * scaling enlarges only background and tint. The shared OvershootInterpolator lets translation and
 * scale pass their targets.
 */
package ui.animation

import android.view.View
import android.view.animation.OvershootInterpolator
import animation.AnimationStep
import app.ui.extensions.clampFloat
import app.ui.extensions.lerpFloat
import kotlin.math.max

/**
 * Animates in the reveal UI.
 */
internal class RevealAnimation(
    private val image: View,
    private val lottie: View,
    private val background: View,
    private val tint: View,
    private val label: View,
    private val title: View,
    private val button: View,
) : AnimationStep {

    private val interpolator = OvershootInterpolator()

    override fun update(fraction: Float) {
        if (fraction < BACKGROUND_ANIMATION_FRACTION) {
            // Before background expands
            fadeContent(0f)
            translateContent(0f)
            scaleBackground(0f)
        } else {
            // Delayed by background expansion
            val delayedFraction = (fraction - BACKGROUND_ANIMATION_FRACTION) / (1f - BACKGROUND_ANIMATION_FRACTION)
            // A fraction of 0.7 gives a delayedFraction of (0.7 - 0.4) / 0.6 = 0.5.
            fadeContent(delayedFraction)
            translateContent(delayedFraction)
            scaleBackground(delayedFraction)
        }
    }

    /**
     * Fades in the content.
     */
    private fun fadeContent(fraction: Float) {
        // Alpha reaches 1 at a delayedFraction of about 0.417, which is an overall fraction of
        // 0.65, and a delayedFraction of 0.2 gives about 0.48.
        val alpha = lerpFloat(0f, 1f, clampFloat(fraction / 0.41666666f, 0f, 1f))
        background.alpha = alpha
        tint.alpha = alpha
        label.alpha = alpha
        title.alpha = alpha
        button.alpha = alpha
    }

    /**
     * Scales up the background.
     */
    private fun scaleBackground(fraction: Float) {
        // Returning early here avoids dividing by a zero height when the scale ratio is computed.
        if (background.height == 0) return

        // Dividing by 1.0833333 caps scaledFraction at about 0.923 when the fraction is 1, and
        // translateContent uses the same cap.
        val scaledFraction = lerpFloat(0f, 1f, clampFloat(fraction / 1.0833333f, 0f, 1f))
        val interpolation = interpolator.getInterpolation(scaledFraction)

        val enlargedBackgroundHeight = background.height.toFloat() * 1.1f // Extra 10%
        // Any positive height gives a ratio of 1.1, so an interpolation of 1 makes the views 10%
        // larger.
        val scale = max(1f, enlargedBackgroundHeight / background.height.toFloat())

        tint.scaleX = lerpFloat(1f, scale, interpolation)
        tint.scaleY = lerpFloat(1f, scale, interpolation)
        background.scaleX = lerpFloat(1f, scale, interpolation)
        background.scaleY = lerpFloat(1f, scale, interpolation)
    }

    private fun translateContent(fraction: Float) {
        val scaledFraction = lerpFloat(0f, 1f, clampFloat(fraction / 1.0833333f, 0f, 1f))
        val interpolation = interpolator.getInterpolation(scaledFraction)

        // With a height of 500, background, tint, image and lottie start 100 below their rest
        // position, label 125, title 175 and button 225.
        val startPosition = background.height.toFloat() * 0.2f

        background.translationY = lerpFloat(startPosition, 0f, interpolation)
        tint.translationY = lerpFloat(startPosition, 0f, interpolation)
        image.translationY = lerpFloat(startPosition, 0f, interpolation)
        lottie.translationY = lerpFloat(startPosition, 0f, interpolation)
        label.translationY = lerpFloat(startPosition * 1.25f, 0f, interpolation)
        title.translationY = lerpFloat(startPosition * 1.75f, 0f, interpolation)
        button.translationY = lerpFloat(startPosition * 2.25f, 0f, interpolation)
    }

    companion object {
        /**
         * Must stay below 1, or the divisor of the delayed fraction becomes zero or negative.
         */
        private const val BACKGROUND_ANIMATION_FRACTION = 0.40f
    }
}

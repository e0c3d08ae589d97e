/*
 * Drives the scale, alpha and rotation of one view through keyframes, and each instance picks a
 * random rotation amplitude of 5 to 25 degrees with a random sign. interpolateKeys turns a list of
 * keys into a piecewise curve over the fraction. update then multiplies each keyed value by one
 * plus the gap between an accelerate-decelerate curve and the raw fraction.
 */
package ui.animation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import animation.AnimationStep
import app.ui.extensions.clampInt
import app.ui.extensions.lerpFloat
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.random.Random

/**
 * Wobbles the view using randomized keyed animations.
 */
internal class WobbleAnimation(
    image: View,
) : AnimationStep {

    private val view = image

    private val interpolator = AccelerateDecelerateInterpolator()
    private val amplitude = ((if (Random.nextBoolean()) -1 else 1) * (5..25).random(Random)).toFloat()
    private val alphaKeys = listOf(0f, 0.7f, 1f, 1f)
    private val rotationKeys = listOf(0f, lerpFloat(0f, amplitude, 0.25f), amplitude, amplitude)
    private val scaleKeys = listOf(5f, 0.5f, 0.75f, 1f)

    private fun interpolateKeys(keys: List<Float>, fraction: Float): Float {
        // With four keys each segment spans 1/3, so a fraction of 0.5 gives an index of 1.5 and
        // blends keys 1 and 2 halfway, while a fraction of 1 lands exactly on the last key.
        val keyFraction = 1f / (keys.size - 1)

        val index = fraction / keyFraction
        val lowerIndex = clampInt(floor(index).toInt(), 0, keys.size - 1)
        val upperIndex = clampInt(ceil(index).toInt(), 0, keys.size - 1)

        return lerpFloat(keys[lowerIndex], keys[upperIndex], (fraction % keyFraction) / keyFraction)
    }

    override fun update(fraction: Float) {
        // This gap is 0 at fractions 0, 0.5 and 1, about -0.10 at 0.25 and about +0.10 at 0.75, so
        // it shrinks the values early and enlarges them late.
        val interpolatedFraction = interpolator.getInterpolation(fraction) - fraction
        applyScale(fraction, interpolatedFraction)
        applyAlpha(fraction, interpolatedFraction)
        applyRotation(fraction, interpolatedFraction)
    }

    private fun applyAlpha(fraction: Float, interpolatedFraction: Float) {
        val aKeyFrameValue = interpolateKeys(alphaKeys, fraction)
        view.alpha = aKeyFrameValue + interpolatedFraction * aKeyFrameValue
    }

    private fun applyRotation(fraction: Float, interpolatedFraction: Float) {
        val rKeyFrameValue = interpolateKeys(rotationKeys, fraction)
        view.rotation = rKeyFrameValue + interpolatedFraction * rKeyFrameValue
    }

    private fun applyScale(fraction: Float, interpolatedFraction: Float) {
        val sKeyFrameValue = interpolateKeys(scaleKeys, fraction)
        view.scaleX = sKeyFrameValue + interpolatedFraction * sKeyFrameValue
        view.scaleY = sKeyFrameValue + interpolatedFraction * sKeyFrameValue
    }
}

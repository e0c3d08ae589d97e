/*
 * Interpolates the view's alpha from 0 to 0.4 by the fraction, so a fraction of 0.5 gives 0.2.
 */
package ui.animation

import android.view.View
import animation.AnimationStep
import app.ui.extensions.lerpFloat

/**
 * Fades the view.
 */
internal class FadeAnimation(private val view: View) : AnimationStep {
    override fun update(fraction: Float) {
        view.alpha = lerpFloat(0f, 0.4f, fraction)
    }

    companion object
}

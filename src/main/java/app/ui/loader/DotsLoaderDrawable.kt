/*
 * Draws rings that grow outward from the drawable's centre and fade out, one ring for each addDot
 * call. A single ValueAnimator drives every ring. Each update lowers every ring's scale and
 * redraws, and the animator restarts itself while any ring remains.
 */
package app.ui.loader

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import app.ui.extensions.clampFloat
import app.ui.extensions.lerpFloat

class DotsLoaderDrawable(
) : LayerDrawable(emptyArray()) {

    private var animator: ValueAnimator? = null
    /**
     * One entry per live ring. It starts at 1f and falls toward 0 as frames pass.
     */
    private val dotScales = mutableListOf<Float>()
    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    init {
        setupAnimator()
    }

    private fun setupAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { updateDots(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Restarting here keeps the animation going until every ring has faded.
                    if (dotScales.isNotEmpty()) animator?.start()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    private fun updateDots(animation: ValueAnimator) {
        // Decay happens per update callback, not per elapsed time. One minus 0.05 twenty times
        // reaches about zero, so a ring lasts roughly twenty frames.
        dotScales.indices.forEach { i -> dotScales[i] -= 0.05f }
        dotScales.removeAll { it < 0f }
        invalidateSelf()
    }

    private fun drawDots(canvas: Canvas) {
        dotScales.forEach { scale ->
            val fraction = clampFloat(1f - scale, 0f, 1f)
            // For example, with width 100 and scale 0.5, the fraction is 0.5, the radius is
            // lerp(46, 75, 0.5) = 60.5, and the alpha is 127.
            val radius = lerpFloat(canvas.width * 0.5f - 4f, canvas.width * 0.75f, fraction)
            paint.alpha = ((1 - fraction) * 255).toInt()
            canvas.drawCircle(canvas.width / 2.0f, canvas.width / 2.0f, radius, paint)
        }
    }

    fun addDot() {
        dotScales.add(1f)
        // This starts the animator only when it is idle, so a new ring joins the cycle already
        // running instead of resetting it.
        if (animator?.isRunning != true) animator?.start()
    }

    companion object {}

    override fun draw(canvas: Canvas) {
        // The layer array is empty, so super draws nothing unless layers are added.
        super.draw(canvas)
        drawDots(canvas)
    }
}

/*
 * Draws a shadowed white circle and rotates the fan icon about the centre of its bounds by an
 * angle taken from an endless, linear 0–360° animator. setRPM turns the speed into the animator's
 * time per turn, or lets it wind down. isSpinning records the wanted state: the animator is
 * cancelled on detach and resumes when the view is attached again. Each touch release calls addDot
 * on the DotsLoaderDrawable used as background.
 */
package com.ralretia.app.presentation.ui.roomcontrol.pages.temperature.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.extensions.resolveDrawable
import app.ui.loader.DotsLoaderDrawable
import ui.pressfeedback.PressScaleTouchListener
import app.errors.IconRes

/**
 * Custom [View] that draws a white circle with a rotating fan icon over it.
 *
 * Rotation speed is adjusted via [setRPM].
 */
class FanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val fanIcon: Drawable?
    private val spinAnimator = ValueAnimator.ofFloat(0f, 360f)
    private val backgroundDrawable = DotsLoaderDrawable()
    private var rotationAngle = 0f
    private var isSpinning = false
    private val touchHandler = PressScaleTouchListener(this)

    init {
        paint.setAntiAlias(true)
        paint.setColor(Color.WHITE)
        paint.setShadowLayer(4f, 0f, 3f, Color.argb(50, 0, 0, 0))

        fanIcon = resolveDrawable(IconRes.fan)

        setupSpinAnimator()
        setOnTouchListener(touchHandler)
        background = backgroundDrawable
        attachTouchCallback()
    }

    private fun attachTouchCallback() {
        touchHandler.setOnReleased {
            backgroundDrawable.addDot()
        }
    }

    private fun setupSpinAnimator() {
        spinAnimator.repeatCount = ValueAnimator.INFINITE
        spinAnimator.interpolator = LinearInterpolator()
        // Each animation frame stores the new angle and invalidates the view, which is what makes
        // onDraw show the rotation.
        spinAnimator.addUpdateListener { setSpinAngle(it.animatedValue as Float) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw circular background using the paint
        val centerX = width / 2f
        val centerY = width / 2f
        val radius = width / 2f
        canvas.drawCircle(centerX, centerY, radius, paint)

        fanIcon?.let { icon ->
            if (icon.bounds == null) return
            val bounds = icon.bounds
            val drawableCenterX = bounds.width() / 2f
            val drawableCenterY = bounds.height() / 2f
            val saveCount = canvas.save()
            canvas.rotate(rotationAngle, drawableCenterX, drawableCenterY)
            try {
                icon.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The icon fills the whole view, so the bounds centre used as the rotation pivot is the
        // view's centre.
        fanIcon?.setBounds(0, 0, w, h)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a spin that was requested while detached, or that onDetachedFromWindow
        // cancelled.
        if (isSpinning && !spinAnimator.isStarted) spinAnimator.start()
    }

    override fun onDetachedFromWindow() {
        spinAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun setRPM(rpm: Int) {
        if (rpm <= 0) {
            stopSpin()
        } else {
            startSpin(rpm)
        }
    }

    private fun startSpin(rpm: Int) {
        spinAnimator.repeatCount = ValueAnimator.INFINITE
        isSpinning = true
        // Milliseconds per full turn, equal to 60000 / rpm. For example, 30 rpm gives 2000 ms per
        // 360° and 120 rpm gives 500 ms.
        val duration = (1000f / rpm * 60f).toLong()
        spinAnimator.duration = duration
        // Only an idle animator is started; one that is already running keeps going with the new
        // duration.
        if (!spinAnimator.isStarted) spinAnimator.start()
    }

    private fun stopSpin() {
        // A repeat count of 0 lets the animator end after its current turn instead of being
        // cancelled partway through a rotation.
        spinAnimator.repeatCount = 0
        isSpinning = false
        invalidate()
    }

    private fun setSpinAngle(value: Float) {
        rotationAngle = value
        invalidate()
    }
}

/*
 * Slides a view diagonally by press_offset on touch down and back on release. It performs the
 * click itself when the finger is released within touch slop of the down point. startX and startY
 * hold the view's resting translation from the first down until a release animation ends. The
 * optional updateListener receives press depth from 0 to 1 while pressing and from 1 back to 0
 * while releasing.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import design.R
import app.ui.extensions.dpToPx
import kotlin.math.sqrt

/** Moves the view by a small offset while it is pressed and performs the click on release. */
class PressFeedbackListener(private val view: View, private val updateListener: ((Float) -> Unit)? = null)
    : View.OnTouchListener {

    private val pressOffset: Float = view.context.resources.getDimensionPixelOffset(R.dimen.press_offset).toFloat()
    private val touchSlop: Float = view.context.resources.dpToPx(8f)

    private var startX: Float? = null
    private var startY: Float? = null

    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f

    private fun onPressAnimationUpdate(valueAnimator: ValueAnimator) {
        updateListener?.invoke(valueAnimator.animatedValue as Float)
    }

    private fun animateToPressed() {
        val startX = startX ?: return
        val startY = startY ?: return

        view
                .animate()
                .setDuration(100)
                .translationX(startX + pressOffset)
                .translationY(startY + pressOffset)
                .setUpdateListener(::onPressAnimationUpdate)
    }

    private fun onReleaseAnimationUpdate(valueAnimator: ValueAnimator) {
        updateListener?.invoke(1 - (valueAnimator.animatedValue as Float))
    }

    private fun animateRelease() {
        val startX = startX ?: return
        val startY = startY ?: return

        view
                .animate()
                .setDuration(100)
                .translationX(startX)
                .translationY(startY)
                .setUpdateListener(::onReleaseAnimationUpdate)
                .withEndAction { clearDownPosition() }
    }

    private fun clearDownPosition() {
        startX = null
        startY = null
    }

    /** Euclidean distance between two points. */
    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                v?.isPressed = true

                // The rest position is recorded only when empty. Otherwise a down during a release
                // animation would take the half-returned translation as the rest position.
                if (startX == null) {
                    startX = view.translationX
                    startY = view.translationY
                }

                touchDownX = event.x
                touchDownY = event.y

                animateToPressed()
            }
            MotionEvent.ACTION_CANCEL -> {
                v?.isPressed = false
                animateRelease()
            }
            MotionEvent.ACTION_MOVE -> {
                if (v?.isPressed == true) {
                    // Moving farther than touchSlop from the down point cancels the press, so the
                    // later UP finds isPressed false and performs no click.
                    if (distance(touchDownX, touchDownY, event.x, event.y) > touchSlop) {
                        v.isPressed = false
                        animateRelease()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (v?.isPressed == true) {
                    // For example, a down at (10, 10) and an up at (15, 16) are about 7.8 px
                    // apart. That is inside an 8 px slop at density 1, so the click fires.
                    if (distance(touchDownX, touchDownY, event.x, event.y) <= touchSlop) {
                        v.performClick()
                    }
                }

                v?.isPressed = false
                animateRelease()
            }
            else -> return false
        }

        // Returning true consumes the handled actions, so the view's own onTouchEvent does not see
        // them, which is why the click is performed here.
        return true
    }
}

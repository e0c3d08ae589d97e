/*
 * Turns raw touch events on a View into press feedback. Touch-down shrinks the view, plays a
 * haptic tick and fires an optional pressed callback. Lift, cancel or dragging too far restores
 * the view's size and fires an optional released callback. The view's isPressed flag marks a live
 * press, and a click is issued only when the finger lifts while the press is still live and within
 * the cancel distance.
 */
package ui.pressfeedback

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import app.ui.extensions.dpToPx
import kotlin.math.sqrt

/**
 * Shrinks the view by 7.5% while pressed and animates it back to normal size on release.
 */
class PressScaleTouchListener(private val view: View) : View.OnTouchListener {
    /**
     * Optional hooks; null means none. They can be replaced at any time and are read on each press
     * or release.
     */
    private var onPressed: (() -> Unit)? = null
    private var onReleased: (() -> Unit)? = null
    private var downX = 0f
    private var downY = 0f

    /**
     * A relative delta for scaleXBy and scaleYBy: from scale 1 the view animates to 0.925.
     */
    private val pressedScale = -.075f

    // Moving farther than this from the touch-down point cancels the press.
    private val cancelDistance = view.context.resources.dpToPx(32f)

    private fun onPress() {
        view.animate().setDuration(100)
            .scaleXBy(pressedScale)
            .scaleYBy(pressedScale)
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        onPressed?.invoke()
    }

    /**
     * Uses absolute targets, so the view returns to scale 1 from whatever scale it reached.
     */
    private fun onRelease() {
        view.animate().setDuration(100)
            .scaleX(1f)
            .scaleY(1f)
        onReleased?.invoke()
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x1 - x2
        val dy = y1 - y2
        return sqrt(dx * dx + dy * dy)
    }

    fun setOnPressed(callback: (() -> Unit)?) {
        onPressed = callback
    }

    fun setOnReleased(callback: (() -> Unit)?) {
        onReleased = callback
    }

    override fun onTouch(
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                v?.isPressed = true
                onPress()
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> if (v?.isPressed == true) {
                // Example: down at (0,0) and move to (30,40) px gives a distance of 50, which is
                // compared with cancelDistance.
                if (distance(downX, downY, event.x, event.y) > cancelDistance) {
                    v.isPressed = false
                    onRelease()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (v?.isPressed == true) {
                    if (distance(downX, downY, event.x, event.y) <= cancelDistance) {
                        v.performClick()
                    }
                }
                v?.isPressed = false
                onRelease()
            }

            MotionEvent.ACTION_CANCEL -> {
                v?.isPressed = false
                onRelease()
            }

            else -> return false
        }
        // Returning true consumes the event, so the only click is the explicit performClick above.
        return true
    }

    companion object
}

/*
 * Feeds touch events to a GestureDetector and calls onSwipeUp or onSwipeDown on a vertical fling.
 * A null callback still lets the fling count as handled.
 */
package ui.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class SwipeTouchListener(
    context: Context,
    private val onSwipeUp: (() -> Unit)? = null,
    private val onSwipeDown: (() -> Unit)? = null,
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, SwipeGestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = false

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // When the start event is null, the distance is measured from y = 0.
            val distanceY = e2.y - (e1?.y ?: 0f)
            // A 150 px downward drag at 300 px/s passes both thresholds of 100 and calls
            // onSwipeDown, since y grows down the screen.
            return if (abs(distanceY) > SWIPE_DISTANCE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (distanceY > 0) onSwipeDown?.invoke() else onSwipeUp?.invoke()
                true
            } else {
                false
            }
        }
    }

    companion object {
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}

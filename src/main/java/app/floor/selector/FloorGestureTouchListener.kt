/*
 * Turns raw touches on the root view into floor-selector callbacks. onTouch feeds every event to a
 * GestureDetector, which reports scrolls as drag progress through moveListener, fast vertical
 * flings through releaseListener and taps through clickListener. On ACTION_UP the accumulated drag
 * is resolved into releaseListener(1), releaseListener(0) or resetListener before the detector
 * sees that event. Both thresholds are fixed from root.height at construction, so a root that has
 * not been laid out gives zero thresholds.
 */
package app.floor.selector

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import extensions.clampFloat

class FloorGestureTouchListener(
    root: View,
    private val moveListener: (Float) -> Unit,
    private val releaseListener: (Int) -> Unit,
    private val resetListener: () -> Unit,
    private val clickListener: (Float) -> Unit
) : View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * The current pointer y minus the y at drag start; positive means the finger moved down. It is
     * cleared after every ACTION_UP.
     */
    private var dragOffset = 0f // Distance from beginning of a drag
    private val detector = GestureDetector(root.context, this)
    private val swipeThreshold = root.height * .35f
    private val flingThreshold = root.height * 1.25f

    private fun finishDrag() {
        if (dragOffset > swipeThreshold) {
            releaseListener(1)
        } else if (dragOffset < -swipeThreshold) {
            releaseListener(0)
        } else {
            resetListener()
        }
        dragOffset = 0f
    }

    /**
     * Calls release listener if the input offset exceeds the fling threshold in either direction
     */
    private fun checkFling(offset: Float) {
        if (offset > flingThreshold) {
            releaseListener(1)
        } else if (offset < -flingThreshold) {
            releaseListener(0)
        }
    }

    // Reports drag progress relative to the swipe threshold
    private fun updateDrag(origInput: Float, newInput: Float) {
        dragOffset = newInput - origInput
        // Example: a root height of 1000 gives a threshold of 350, so a 350 px drag reports 0.5,
        // and the clamp takes over once the drag passes 525 px.
        val progress = clampFloat(dragOffset / swipeThreshold / 2f, -.75f, .75f)
        moveListener(progress)
    }

    /**
     * Returning true here keeps the detector tracking the gesture, so later scroll, fling and tap
     * callbacks arrive.
     */
    override fun onDown(e: MotionEvent) = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        checkFling(velocityY)
        return true
    }

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        clickListener(e.y)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (e1 == null) return true
        updateDrag(e1.y, e2.y)
        return true
    }

    override fun onLongPress(e: MotionEvent) = Unit

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            finishDrag()
        }

        return detector.onTouchEvent(event)
    }

    companion object {}
}

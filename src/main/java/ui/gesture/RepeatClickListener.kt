/*
 * Turns a press-and-hold on a view into repeated clicks. The first click fires after a delay on
 * the main thread, and each click schedules the next one with a shorter delay until the finger
 * lifts or the gesture is cancelled. The touched view is kept in a field so the posted runnable
 * can click it.
 */
package ui.gesture

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

class RepeatClickListener : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var view: View? = null
    private var repeatCount: Long = 0

    private val repeatRunnable = Runnable {
        view?.performClick()
        repeatCount++
        scheduleNext()
    }

    // The delay shrinks with every repeat towards the minimum delay.
    private fun scheduleNext() {
        // This uses Long division. Counts 0 and 1 give 450 + 50 = 500 ms, 2 gives 275 ms, and 3
        // gives 200 ms, with the delay nearing 50 ms.
        handler.postDelayed(repeatRunnable, REPEAT_DELAY_MS / maxOf(1L, repeatCount) + MIN_REPEAT_DELAY_MS)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        view = v
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                repeatCount = 0
                scheduleNext()
                true
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(repeatRunnable)
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeatRunnable)
                true
            }

            else -> false
        }
    }

    companion object {
        private const val REPEAT_DELAY_MS = 450L
        private const val MIN_REPEAT_DELAY_MS = 50L
    }
}

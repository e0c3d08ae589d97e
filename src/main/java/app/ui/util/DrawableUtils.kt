package app.ui.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.util.packFloats

object DrawableUtils {

    fun intrinsicSize(drawable: Drawable): Long = computeIntrinsicSize(drawable)

    fun getMainHandler(): Handler = lazyMainHandler()

    // Negative intrinsic dimensions mean the drawable has no intrinsic size. The Long is a packed
    // Compose Size: width and height as floats, and NaN for both when unspecified.
    private fun computeIntrinsicSize(drawable: Drawable): Long {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // A negative width or height sends both to the fallback, so a valid width is never packed
        // with a missing height.
        return if (w >= 0 && h >= 0)
            packFloats(w.toFloat(), h.toFloat())
        else
            packFloats(Float.NaN, Float.NaN)
    }

    private fun lazyMainHandler() = mainHandler.value

    /**
     * Built on first call only; NONE adds no locking around that first creation.
     */
    private val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}

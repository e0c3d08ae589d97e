package app.ui.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * Convenience method to convert a dp value to px; note result is
 * [Float] and requires explicit call to [roundToInt].
 */
fun Resources.dpToPx(dp: Float): Float {
    // Scales by display density; for example, 16 dp at density 2.0 gives 32.0 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        displayMetrics
    )
}

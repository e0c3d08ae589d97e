package app.ui.extensions2

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes

/**
 * Extension to convert an integer value in dps to pixels.
 *
 * @param dps value in dps that needs to be converted.
 * @return value in pixels ([Int]).
 */
fun Resources.dpToPx(dps: Int): Int {
    // Fractions are truncated, not rounded: 3 dp at density 1.5 gives 4.5, returned as 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dps.toFloat(),
        this.displayMetrics
    ).toInt()
}

/**
 * Extension to convert a dimension resource to pixels; integer resources are returned as is.
 *
 * @param res resource that needs to be converted.
 * @return value in pixels ([Int]).
 */
fun Resources.resolveDimensionPx(@DimenRes res: Int): Int {
    val value = TypedValue()
    // Passing true resolves references, so an alias resolves to its final value.
    getValue(res, value, true)
    // Integer values are returned unscaled; only dimension values are converted.
    return when (value.type) {
        in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> value.data
        else -> value.getDimension(displayMetrics).toInt()
    }
}

/*
 * Computes how many fixed-width grid items fit across the screen width once horizontal padding is
 * removed.
 */
package app.layout.grid

import android.content.Context
import app.ui.extensions2.dpToPx
import kotlin.math.floor

class ColumnCountCalculator(
    private val context: Context,
) {

    private val itemWidthPx = context.resources.dpToPx(112)
    private val paddingPx = context.resources.dpToPx(48)

    fun columnCount(): Int {
        val widthPx = context.resources.displayMetrics.widthPixels
        // Partial columns are dropped: 1080 px width, 144 px padding and 336 px items give 2.79,
        // so 2.
        return floor((widthPx - paddingPx).toFloat() / itemWidthPx).toInt()
    }
}

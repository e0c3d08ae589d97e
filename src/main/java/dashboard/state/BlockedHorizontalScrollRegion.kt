/*
 * Holds a screen rectangle together with an integer index, compared by value.
 */
package dashboard.state

import android.graphics.Rect

data class BlockedHorizontalScrollRegion(
    val rect: Rect,
    val index: Int,
)

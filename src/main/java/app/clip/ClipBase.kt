/*
 * Shared clip state: an alpha, an optional clipping Rect and an optional Bitmap.
 */
package app.clip

import android.graphics.Bitmap
import android.graphics.Rect

abstract class ClipBase(
    val alpha: Float,
    val clippingRect: Rect?,
    val bitmap: Bitmap?
)

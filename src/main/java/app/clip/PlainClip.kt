/*
 * Clip adding nothing to ClipBase, with defaults alpha 0.6, no Rect and no Bitmap.
 */
package app.clip

import android.graphics.Bitmap
import android.graphics.Rect

class PlainClip(
    alpha: Float = 0.6f,
    clippingRect: Rect? = null,
    bitmap: Bitmap? = null
) : ClipBase(alpha, clippingRect, bitmap)

/*
 * Clip that adds a border radius (default 10) to ClipBase's alpha 0.6, Rect and Bitmap defaults.
 */
package app.clip

import android.graphics.Bitmap
import android.graphics.Rect

class RoundedClip(
    val borderRadius: Int = 10,
    alpha: Float = 0.6f,
    clippingRect: Rect? = null,
    bitmap: Bitmap? = null
) : ClipBase(alpha, clippingRect, bitmap)

/*
 * Image load events with empty default bodies, so implementers override only what they need.
 */
package image.target

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
  fun onResourceReady(result: Drawable) {}

  fun onLoadStarted(placeholder: Drawable?) {}

  fun onLoadFailed(error: Drawable?) {}
}

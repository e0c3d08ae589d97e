/*
 * Extends load callbacks with the currently shown drawable, where crossfades start.
 */
package transition2

import android.graphics.drawable.Drawable
import image.target.ImageLoadCallback

interface TransitionTarget : ImageLoadCallback {
    val drawable: Drawable?
}

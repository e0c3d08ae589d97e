/*
 * Image load callback bound to a view, covariant in the view type.
 */
package image.target

import android.view.View

interface ViewTarget<out T : View> : ImageLoadCallback {
  val view: T
}

/*
 * Base holder wrapping one view, created by header and footer binders.
 */
package calendar

import android.view.View

open class ViewHolderContainer(val view: View)

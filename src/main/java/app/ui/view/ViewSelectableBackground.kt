/*
 * Gives any view the current theme's selectable item background by resolving that attribute to a
 * resource id.
 */
package app.ui.view

import android.util.TypedValue
import android.view.View

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

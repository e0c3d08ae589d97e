package viewmodel

import android.view.View

/** Whether [view] takes focus on its own; a view that doesn't is reached through its parent. */
fun setFocusableImportant(view: View, important: Boolean) {
    view.isFocusable = important
}

package app.ui.extensions

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.children

/**
 * Sets the text color of all child TextViews to specified [color]
 */
fun ViewGroup.setTextColorRecursive(@ColorRes color: Int) {
    children.forEach { view ->
        if (view is ViewGroup) {
            // Nested groups recurse, so TextViews at any depth are colored.
            view.setTextColorRecursive(color)
        } else {
            // Non-TextView leaves are ignored.
            val color = context.getColor(color)
            if (view is TextView) view.setTextColor(color)
        }
    }
}

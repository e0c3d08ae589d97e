/*
 * Provides TextView helpers: one stores an int text value in a BindableProperty's binder under the
 * text key, and the other applies a style resource through TextViewStyler.
 */
package app.view.extensions

import android.widget.TextView
import androidx.annotation.StyleRes
import app.ui.binding.BindableProperty
import app.ui.binding.ViewPropertyKeys
import app.ui.style.TextViewStyler

fun BindableProperty<TextView>.setTextValue(value: Int) {
    binder.putAttribute(ViewPropertyKeys.TEXT_PROPERTIES[ViewPropertyKeys.TEXT_INDEX], value)
}

fun TextView.setTextStyleRes(@StyleRes styleRes: Int) {
    TextViewStyler(this).setStyleRes(styleRes)
}

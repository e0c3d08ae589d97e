package extensions

import android.widget.TextView
import androidx.core.widget.doOnTextChanged

/** Calls [action] with the new text on every edit of this field. */
fun TextView.onTextChanged(action: (text: CharSequence?) -> Unit) {
    doOnTextChanged { text, _, _, _ -> action(text) }
}

/** Same as [onTextChanged]. */
fun TextView.bind(action: (text: CharSequence?) -> Unit) = onTextChanged(action)

/*
 * Thin forwarding wrappers. Text-change callbacks are reduced to the new text. Recursive text
 * colour and view-model launching go, under the same names, to the app.ui.extensions functions.
 */
package extensions

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.ui.extensions.launchInViewModelScope as launchInViewModelScopeImpl
import app.ui.extensions.setTextColorRecursive as setTextColorRecursiveImpl

/** Calls [action] with the new text on every edit of this field. */
fun TextView.onTextChanged(action: (text: CharSequence?) -> Unit) {
    // The start, before and count arguments are dropped, so only the new text reaches action.
    doOnTextChanged { text, _, _, _ -> action(text) }
}

/** Same as [onTextChanged]. */
fun TextView.bind(action: (text: CharSequence?) -> Unit) = onTextChanged(action)

fun ViewGroup.setTextColorRecursive(@ColorRes color: Int) = setTextColorRecursiveImpl(color)

/**
 * Without its own JVM name, this two-argument form would compile to the same static signature as
 * the extension above it.
 */
@JvmName("setTextColorRecursiveOf")
fun setTextColorRecursive(viewGroup: ViewGroup, @ColorRes color: Int) = viewGroup.setTextColorRecursiveImpl(color)

fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelScopeImpl(block)

package viewutils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.requestApplyInsetsWhenAttached
import progress.ProgressLayoutHelper

/**
 * Prepares the root view of a step screen: the window insets are dispatched to it once it is
 * attached, and the enclosing progress layout is told that its step content changed.
 */
fun prepareRootView(view: View) {
    view.requestApplyInsetsWhenAttached()
    ProgressLayoutHelper.updateAccessibility(view)
}

/** The same preparation as [prepareRootView], for a screen's root view. */
fun View.setupScreen() = prepareRootView(this)

/** Hides the soft keyboard of the window that [view] is attached to. */
fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** The view and its children ignore the window insets: they are consumed on arrival. */
fun View.setIgnoreInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ -> WindowInsetsCompat.CONSUMED }
}

/** Dispatches the window insets to [view] again (once it is attached), so that listeners set on it and its children run. */
fun applyRootInsets(view: View) = view.requestApplyInsetsWhenAttached()

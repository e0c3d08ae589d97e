/*
 * Gives the window-insets helpers of app.ui.extensions the names and call shapes that screens use:
 * each wrapper passes its listener unchanged to doOnApplyWindowInsets, so all of them behave
 * alike. InsetsListener hands the listener the view plus the padding and margin recorded before
 * insets arrived, so it can add the insets to those rather than to values it has already adjusted.
 * setMargins fills in any side left out from the current layout params before it delegates.
 */
package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import app.ui.extensions.doOnApplyWindowInsets as doOnApplyWindowInsetsImpl
import app.ui.extensions.requestApplyInsetsWhenAttached as requestApplyInsetsWhenAttachedImpl
import app.ui.extensions.setMargins as setMarginsImpl

/**
 * A window insets listener: the view, the insets, and the view's padding and margin from before any
 * insets arrived.
 */
typealias InsetsListener<T> = (view: T, insets: WindowInsetsCompat, initialPadding: IntRect, initialMargin: IntRect) -> Unit

// The screens name app.ui.extensions.doOnApplyWindowInsets under these names, with the view as
// receiver or as the first argument; each is that call.

fun <T : View> T.doOnApplyWindowInsets(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

/**
 * An extension on T and a plain function taking T compile to the same JVM static signature, so
 * this form gets its own JVM name to avoid a clash.
 */
@JvmName("doOnApplyWindowInsetsOf")
fun <T : View> doOnApplyWindowInsets(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

fun <T : View> T.applyInsets(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

@JvmName("applyInsetsOf")
fun <T : View> applyInsets(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

fun <T : View> T.applyInsetsPadding(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

@JvmName("applyInsetsPaddingOf")
fun <T : View> applyInsetsPadding(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

fun <T : View> T.applyPaddingInsets(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

@JvmName("applyPaddingInsetsOf")
fun <T : View> applyPaddingInsets(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

fun <T : View> T.applyInsetsListener(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

@JvmName("applyInsetsListenerOf")
fun <T : View> applyInsetsListener(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

/**
 * Only the receiver form exists under this name, so it needs no separate JVM name.
 */
fun <T : View> T.applyWindowInsets(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

fun <T : View> T.setInsetsListener(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

@JvmName("setInsetsListenerOf")
fun <T : View> setInsetsListener(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

fun <T : View> T.setApplyInsetsListener(listener: InsetsListener<T>) = doOnApplyWindowInsetsImpl(listener)

@JvmName("setApplyInsetsListenerOf")
fun <T : View> setApplyInsetsListener(view: T, listener: InsetsListener<T>) = view.doOnApplyWindowInsetsImpl(listener)

fun View.requestApplyInsetsWhenAttached() = requestApplyInsetsWhenAttachedImpl()

/** Each omitted side keeps its current margin; without MarginLayoutParams nothing changes. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // A view whose layout params are not MarginLayoutParams has no margins to change, so the call
    // returns without effect.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Example: setMargins(top = 16) on a view with margins 4, 8, 4, 8 passes 4, 16, 4, 8.
    setMarginsImpl(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
}

/*
 * Helps views react to window insets while keeping their original spacing. doOnApplyWindowInsets
 * records the view's padding and margins once. It then registers a listener that passes those
 * recorded values to the callback on every inset dispatch. Finally it requests insets, waiting for
 * attachment if needed. setMargins changes only the sides it is given and keeps the current values
 * for the rest.
 */
package app.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Sets a window insets listener that also receives the initial padding and margin of the
 * view so that they can be restored later.
 */
fun <T : View> T.doOnApplyWindowInsets(
    f: (
        view: T,
        insets: WindowInsetsCompat,
        initialPadding: IntRect,
        initialMargin: IntRect
    ) -> Unit
) {
    // Captured once here, so later dispatches see the original spacing, not values the callback
    // already changed.
    val initialPadding = getPaddingSpacing(this)
    val initialMargin = getMarginSpacing(this)

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        f(this, insets, initialPadding, initialMargin)
        // Returns the insets unchanged as the listener's result.
        insets
    }

    // Apply insets immediately if possible.
    requestApplyInsetsWhenAttached()
}

/**
 * Null or non-margin layout params give zero for every side.
 */
private fun getMarginSpacing(view: View): IntRect {
    return IntRect(
        left = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
}

private fun getPaddingSpacing(view: View): IntRect {
    return IntRect(
        left = view.paddingLeft,
        top = view.paddingTop,
        right = view.paddingRight,
        bottom = view.paddingBottom
    )
}

fun View.setMargins(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(left, top, right, bottom)
    // Reassigning layoutParams applies the new margins. Views without margin params are left
    // untouched.
    if (params != null) this.layoutParams = params
}

fun View.requestApplyInsetsWhenAttached() {
    // Insets are only dispatched to attached views, so otherwise the request waits for attachment.
    if (this.isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so the request fires only on the first attach, not on later
                // re-attaches.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/*
 * Detects the on-screen keyboard by comparing a view's height with its visible window frame, and
 * shows toasts for an activity.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import kotlin.math.roundToInt

/**
 * Returns 0 when no view is passed; otherwise returns the view's height minus the visible frame
 * height, in pixels.
 */
internal fun getKeyboardSize(view: View? = null): Int {
    view?.let {
        val rectangle = Rect()
        it.getWindowVisibleDisplayFrame(rectangle)
        val heightDiff = it.height - rectangle.height()
        return heightDiff
    } ?: run {
        return 0
    }
}


internal fun Activity.isKeyboardClosed(): Boolean = !isKeyboardOpen()

internal fun Activity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    getRootView().getWindowVisibleDisplayFrame(visibleBounds)
    val heightDiff = getRootView().height - visibleBounds.height()
    // The keyboard counts as open only when the gap exceeds 50dp; on a density 2.625 screen that
    // is 131px.
    val marginOfError = convertDpToPx(50f).roundToInt()
    return heightDiff > marginOfError
}

internal fun Activity.getRootView(): View {
    return findViewById(android.R.id.content)
}


/**
 * Helper function to display a toast, short by default
 */
internal fun Activity.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

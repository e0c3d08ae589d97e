package extensions

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import app.ui.extensions.doOnApplyWindowInsets

/**
 * A window insets listener: the view, the insets, and the view's padding and margin from before any
 * insets arrived.
 */
typealias InsetsListener<T> = (view: T, insets: WindowInsetsCompat, initialPadding: IntRect, initialMargin: IntRect) -> Unit

// The screens name app.ui.extensions.doOnApplyWindowInsets under these names; each is that call.

fun <T : View> T.applyInsets(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

fun <T : View> T.applyInsetsPadding(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

fun <T : View> T.applyPaddingInsets(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

fun <T : View> T.applyInsetsListener(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

fun <T : View> T.applyWindowInsets(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

fun <T : View> T.setInsetsListener(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

fun <T : View> T.setApplyInsetsListener(listener: InsetsListener<T>) = doOnApplyWindowInsets(listener)

/*
 * Function object given to applyInsetsListener; horizontal padding stays as it is and the fourth
 * argument is unused.
 */
package com.ralretia.app.presentation.ui.debug

import android.widget.ScrollView
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect

// Adds the top and bottom insets to the view's initial vertical padding.
object InsetsPaddingListener :
    (ScrollView, WindowInsetsCompat, IntRect, IntRect) -> Unit {

    override fun invoke(
        view: ScrollView,
        insets: WindowInsetsCompat,
        padding: IntRect,
        ignored: IntRect,
    ) {
        // Adding to the passed padding rather than view.paddingTop keeps repeated calls from
        // stacking: 16 plus a 24 inset gives 40 each time.
        val topPadding = padding.top + insets.systemWindowInsetTop
        val bottomPadding = padding.bottom + insets.systemWindowInsetBottom
        view.setPadding(
            view.paddingLeft,
            topPadding,
            view.paddingRight,
            bottomPadding
        )
    }
}

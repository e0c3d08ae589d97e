/*
 * Inset applier for the view pager: sets its top margin to the margin rectangle's top plus the
 * system window top inset.
 */
package com.ralretia.app.presentation.ui.roomcontrol

import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import app.ui.extensions.IntRect
import extensions.setMargins

internal object ViewPagerInsetsApplier : (ViewPager, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    override fun invoke(target: ViewPager, insets: WindowInsetsCompat, anchor: IntRect, margin: IntRect) {
        // A margin top of 0 with a 24 inset gives 24.
        target.setMargins(
            top = margin.top + insets.systemWindowInsetTop
        )
    }
}

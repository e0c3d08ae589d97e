/*
 * Inset applier for the pager indicator: sets its top margin to the margin rectangle's top plus
 * the system window top inset, so it sits below the top system bar.
 */
package com.ralretia.app.presentation.ui.roomcontrol

import androidx.core.view.WindowInsetsCompat
import com.ralretia.app.presentation.ui.components.viewpager.CMViewPagerIndicator
import app.ui.extensions.IntRect
import extensions.setMargins

internal object IndicatorInsetsApplier : (CMViewPagerIndicator, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    override fun invoke(target: CMViewPagerIndicator, insets: WindowInsetsCompat, anchor: IntRect, margin: IntRect) {
        // A margin top of 8 with a 24 inset gives 32.
        target.setMargins(
            top = margin.top + insets.systemWindowInsetTop
        )
    }
}

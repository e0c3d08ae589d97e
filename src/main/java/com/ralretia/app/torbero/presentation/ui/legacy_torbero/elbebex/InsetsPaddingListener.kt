/*
 * Insets handler for a ConstraintLayout that keeps its current left and right padding and sets top
 * and bottom to the given padding plus the system window insets.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.elbebex

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect

object InsetsPaddingListener : Function4<ConstraintLayout, WindowInsetsCompat, IntRect, IntRect, Unit> {
    override fun invoke(
        view: ConstraintLayout,
        insets: WindowInsetsCompat,
        padding: IntRect,
        marginLayoutParams: IntRect
    ) {
        // Top comes from the passed rect, not the view's current top, so repeated passes do not
        // stack; for example 8 + a 24 inset gives 32 every time.
        view.setPadding(
            view.paddingLeft,
            padding.top + insets.systemWindowInsetTop,
            view.paddingRight,
            padding.bottom + insets.systemWindowInsetBottom
        )
    }

}

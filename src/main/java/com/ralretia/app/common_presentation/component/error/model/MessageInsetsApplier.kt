/*
 * Insets callback for the subtitle text of CMFullScreenError: it sets the view's top margin to
 * originalMargins.top plus the top system window inset, keeping the text below the top system
 * bars. rawMargins is ignored.
 */
package com.ralretia.app.common_presentation.component.error.model

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import app.ui.extensions.setMargins

internal object MessageInsetsApplier : Function4<AppCompatTextView, WindowInsetsCompat, IntRect, IntRect, Unit> {
    override fun invoke(
        view: AppCompatTextView,
        insets: WindowInsetsCompat,
        rawMargins: IntRect,
        originalMargins: IntRect,
    ) {
        view.setMargins(
            top = originalMargins.top + insets.systemWindowInsetTop,
        )
    }
}

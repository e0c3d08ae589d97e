/*
 * Insets callback for the back button of CMFullScreenError: it sets the view's top margin to
 * originalMargins.top plus the top system window inset, so the button clears the top system bars.
 * rawMargins is ignored.
 */
package com.ralretia.app.common_presentation.component.error.model

import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import app.ui.extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton

internal object BackButtonInsetsApplier : Function4<CMBackButton, WindowInsetsCompat, IntRect, IntRect, Unit> {
    override fun invoke(
        view: CMBackButton,
        insets: WindowInsetsCompat,
        rawMargins: IntRect,
        originalMargins: IntRect,
    ) {
        view.setMargins(
            top = originalMargins.top + insets.systemWindowInsetTop,
        )
    }
}

/*
 * Insets callback for the close button of CMFullScreenError: it sets the view's top margin to
 * originalMargins.top plus the top system window inset, so the button clears the top system bars.
 * rawMargins is ignored.
 */
package com.ralretia.app.common_presentation.component.error.model

import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import app.ui.extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton

internal object CloseButtonInsetsApplier : Function4<CMCloseButton, WindowInsetsCompat, IntRect, IntRect, Unit> {
    override fun invoke(
        view: CMCloseButton,
        insets: WindowInsetsCompat,
        rawMargins: IntRect,
        originalMargins: IntRect,
    ) {
        view.setMargins(
            top = originalMargins.top + insets.systemWindowInsetTop,
        )
    }
}

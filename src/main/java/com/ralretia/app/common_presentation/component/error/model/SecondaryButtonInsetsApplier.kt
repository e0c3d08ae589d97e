/*
 * Insets callback for the secondary button of CMFullScreenError: it sets the bottom margin to
 * originalMargins.bottom plus the bottom system window inset, lifting the button above the bottom
 * system bars. rawMargins is ignored.
 */
package com.ralretia.app.common_presentation.component.error.model

import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import app.ui.extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.button.CMButton

internal object SecondaryButtonInsetsApplier : Function4<CMButton, WindowInsetsCompat, IntRect, IntRect, Unit> {
    override fun invoke(view: CMButton, insets: WindowInsetsCompat, rawMargins: IntRect, originalMargins: IntRect) {
        view.setMargins(
            bottom = originalMargins.bottom + insets.systemWindowInsetBottom,
        )
    }
}

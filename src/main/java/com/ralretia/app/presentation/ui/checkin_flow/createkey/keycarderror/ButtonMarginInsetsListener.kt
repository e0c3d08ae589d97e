/*
 * Sets the button's bottom margin to the passed bottom margin plus the system window bottom inset,
 * ignoring padding; for example, margin 16 and inset 48 give 64.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycarderror

import androidx.core.view.WindowInsetsCompat
import com.ralretia.app.common_presentation.ui.components.button.CMButton
import app.ui.extensions.IntRect
import extensions.setMargins as setSpacing

internal object ButtonMarginInsetsListener : (CMButton, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    override fun invoke(view: CMButton, insets: WindowInsetsCompat, @Suppress("UNUSED_PARAMETER") padding: IntRect, margin: IntRect) {
        view.setSpacing(
            bottom = margin.bottom + insets.systemWindowInsetBottom
        )
    }
}

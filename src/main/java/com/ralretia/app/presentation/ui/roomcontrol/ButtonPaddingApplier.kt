/*
 * Inset applier for the feedback button: adds the system window bottom inset to the padding
 * rectangle's bottom and keeps the button's left, top and right padding unchanged.
 */
package com.ralretia.app.presentation.ui.roomcontrol

import androidx.core.view.WindowInsetsCompat
import com.ralretia.app.common_presentation.ui.components.button.CMButton
import app.ui.extensions.IntRect

internal object ButtonPaddingApplier : (CMButton, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    override fun invoke(target: CMButton, insets: WindowInsetsCompat, padding: IntRect, anchor: IntRect) {
        // A padding bottom of 16 with a 48 inset gives 64.
        val bottom = padding.bottom + insets.systemWindowInsetBottom
        target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, bottom)
    }
}

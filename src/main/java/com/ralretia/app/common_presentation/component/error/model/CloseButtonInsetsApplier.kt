package com.ralretia.app.common_presentation.component.error.model

import androidx.core.view.u1_2
import app.ui.extensions.IntRect
import extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton
import kotlin.jvm.functions.Function4

internal object CloseButtonInsetsApplier : Function4<CMCloseButton, u1_2, IntRect, IntRect, Unit> {
    override fun invoke(
        view: CMCloseButton,
        insets: u1_2,
        rawMargins: IntRect,
        originalMargins: IntRect,
    ) {
        // The inset is added to the original top margin, not the current one, so repeated inset
        // passes give the same result. For example, 8 plus 24 gives 32.
        view.setMargins(
            top = originalMargins.top + insets.l(),
        )
    }
}

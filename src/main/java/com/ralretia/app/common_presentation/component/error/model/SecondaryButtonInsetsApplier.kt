package com.ralretia.app.common_presentation.component.error.model

import androidx.core.view.u1_2
import app.ui.extensions.IntRect
import extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.button.CMButton
import kotlin.jvm.functions.Function4

internal object SecondaryButtonInsetsApplier : Function4<CMButton, u1_2, IntRect, IntRect, Unit> {
    override fun invoke(view: CMButton, insets: u1_2, rawMargins: IntRect, originalMargins: IntRect) {
        // Built from the original bottom margin, so repeated inset passes do not accumulate. For
        // example, 16 plus 24 gives 40.
        view.setMargins(
            bottom = originalMargins.bottom + insets.i(),
        )
    }
}

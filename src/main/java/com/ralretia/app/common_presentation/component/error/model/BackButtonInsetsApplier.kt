package com.ralretia.app.common_presentation.component.error.model

import androidx.core.view.u1_2
import app.ui.extensions.IntRect
import extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton
import kotlin.jvm.functions.Function4

internal object BackButtonInsetsApplier : Function4<CMBackButton, u1_2, IntRect, IntRect, Unit> {
    override fun invoke(
        view: CMBackButton,
        insets: u1_2,
        rawMargins: IntRect,
        originalMargins: IntRect,
    ) {
        // The inset is added to the original top margin, so dispatching insets again does not
        // stack them. For example, 8 plus 24 gives 32.
        view.setMargins(
            top = originalMargins.top + insets.l(),
        )
    }
}

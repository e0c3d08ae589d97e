package com.ralretia.app.common_presentation.component.error.model

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.u1_2
import app.ui.extensions.IntRect
import extensions.setMargins
import kotlin.jvm.functions.Function4

internal object MessageInsetsApplier : Function4<AppCompatTextView, u1_2, IntRect, IntRect, Unit> {
    override fun invoke(
        view: AppCompatTextView,
        insets: u1_2,
        rawMargins: IntRect,
        originalMargins: IntRect,
    ) {
        // Built from originalMargins.top, so the shift stays fixed across repeated inset passes.
        // For example, 12 plus 24 gives 36.
        view.setMargins(
            top = originalMargins.top + insets.l(),
        )
    }
}

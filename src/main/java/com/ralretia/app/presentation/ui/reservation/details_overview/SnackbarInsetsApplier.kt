package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect
import extensions.setMargins
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar

object SnackbarInsetsApplier : Function4<CMStaticSnackbar, WindowInsetsCompat, IntRect, IntRect, Unit> {
    /**
     * Recomputed from p4 on each dispatch, so values never stack: p4.bottom 16 and the bottom inset 48 give
     * 64.
     */
    override operator fun invoke(p1: CMStaticSnackbar, p2: WindowInsetsCompat, p3: IntRect, p4: IntRect) {
        // Only the bottom margin changes: base margin plus the inset
        p1.setMargins(bottom = p2.systemWindowInsetBottom + p4.bottom)
    }
}

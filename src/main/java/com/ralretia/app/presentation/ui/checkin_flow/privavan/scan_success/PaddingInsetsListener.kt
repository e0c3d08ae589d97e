package com.ralretia.app.presentation.ui.checkin_flow.privavan.scan_success

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ui.extensions.IntRect
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout

/**
 * Adds insets to the original padding instead of replacing it. Repeated calls therefore do not
 * pile up.
 */
internal class PaddingInsetsListener : (ProgressBackButtonFrameLayout, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    companion object {
        /**
         * Holds no state, so one shared instance is reused.
         */
        val instance = PaddingInsetsListener()
    }

    override fun invoke(
        view: ProgressBackButtonFrameLayout,
        insets: WindowInsetsCompat,
        padding: IntRect,
        margin: IntRect
    ) {
        // Only top and bottom change. Left, right and margin are left as they are.
        view.updatePadding(
            top = padding.top + insets.systemWindowInsetTop,
            bottom = padding.bottom + insets.systemWindowInsetBottom
        )
    }
}

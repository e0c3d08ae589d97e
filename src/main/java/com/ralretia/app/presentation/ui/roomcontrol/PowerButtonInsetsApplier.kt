/*
 * Inset applier for the power button: sets its top margin to the margin rectangle's top plus the
 * system window top inset, so it sits below the top system bar.
 */
package com.ralretia.app.presentation.ui.roomcontrol

import androidx.core.view.WindowInsetsCompat
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlPowerButton
import app.ui.extensions.IntRect
import extensions.setMargins

internal object PowerButtonInsetsApplier : (RoomControlPowerButton, WindowInsetsCompat, IntRect, IntRect) -> Unit {
    override fun invoke(target: RoomControlPowerButton, insets: WindowInsetsCompat, anchor: IntRect, margin: IntRect) {
        // A margin top of 12 with a 24 inset gives 36.
        target.setMargins(
            top = margin.top + insets.systemWindowInsetTop,
        )
    }
}

package com.ralretia.app.presentation.ui.roomcontrol

import androidx.core.view.WindowInsetsCompat as u1_2
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlPowerButton
import app.ui.extensions.IntRect
import extensions.setMargins

internal object PowerButtonInsetsApplier : (RoomControlPowerButton, u1_2, IntRect, IntRect) -> Unit {
    override fun invoke(target: RoomControlPowerButton, insets: u1_2, anchor: IntRect, margin: IntRect) {
        // Derived from margin.top each call, so applying insets again never stacks the offset.
        target.setMargins(
            top = margin.top + insets.systemWindowInsetTop,
        )
    }
}

package app.focus

import androidx.compose.ui.focus.h_2

interface FocusTargetModifier : androidx.compose.ui.d_2.b_2 {
    /**
     * Exposes this target's current focus state.
     */
    val focusState: h_2
}

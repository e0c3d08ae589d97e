package com.ralretia.app.presentation.ui.checkin_flow.privavan.skip

import app.errors.ErrorCodes
import app.nav.a_2
import androidx.navigation.NavDirections

class SkipNavigation {
    companion object {
        /**
         * Builds a new config for skipConfirmationAction on each call.
         */
        fun createNavigationConfig(): m_2 {
            return a_2(
                ErrorCodes.skipConfirmationAction
            )
        }
    }
}

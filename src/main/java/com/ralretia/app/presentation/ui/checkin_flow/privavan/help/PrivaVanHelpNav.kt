/*
 * Builds navigation directions with no arguments for the close-help action, which the help
 * fragment follows after a clear event.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.help

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.errors.ErrorCodes

class PrivaVanHelpNav {
    companion object {
        fun createNavigator(): NavDirections {
            return ActionOnlyNavDirections(
                ErrorCodes.closeHelpAction
            )
        }
    }
}

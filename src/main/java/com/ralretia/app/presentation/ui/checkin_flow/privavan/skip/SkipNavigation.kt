/*
 * Supplies a navigation direction that carries only an action id.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.skip

import app.errors.ErrorCodes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SkipNavigation {
    companion object {
        fun createNavigationConfig(): NavDirections {
            // Its arguments bundle is empty, so the destination receives no extra data.
            return ActionOnlyNavDirections(
                ErrorCodes.skipConfirmationAction
            )
        }
    }
}

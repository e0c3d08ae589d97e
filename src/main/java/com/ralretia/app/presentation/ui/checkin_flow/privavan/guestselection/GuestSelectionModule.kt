/*
 * Supplies the argument-free navigation action, taken from a resource id, that this package's
 * guest-selection fragment follows after a save.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.guestselection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

class GuestSelectionModule {

    companion object {

        fun createDependency(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_passport_guest_selection)
        }
    }
}

/*
 * Builds the two argument-free NavDirections that the success fragment's handleDestination picks
 * between, each holding only an action id.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.success

import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections
import navigation.NavigationIds

class TorbeRoLegacySuccessNavigation {
    companion object {

        fun firstAction(): NavDirections = ActionOnly(NavigationIds.firstActionId)

        fun secondAction(): NavDirections = ActionOnly(NavigationIds.secondActionId)
    }
}

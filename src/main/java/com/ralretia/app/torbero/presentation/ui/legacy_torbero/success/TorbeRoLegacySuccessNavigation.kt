package com.ralretia.app.torbero.presentation.ui.legacy_torbero.success

import app.nav.ActionOnly
import app.nav.NavDirections
import res.NavigationIds

/**
 * Maps the two navigation ids to directions that carry no arguments.
 */
class TorbeRoLegacySuccessNavigation {
    companion object {

        fun firstAction(): NavDirections = ActionOnly(NavigationIds.firstActionId)

        fun secondAction(): NavDirections = ActionOnly(NavigationIds.secondActionId)
    }
}

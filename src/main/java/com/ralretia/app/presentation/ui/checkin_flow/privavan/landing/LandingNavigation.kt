/*
 * Supplies the navigation actions out of the passport landing screen: to the scanner, to manual
 * entry, or to help. Each is an ActionOnlyNavDirections that carries only an action id and no
 * arguments.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ui.R

class LandingNavigation {
    companion object {
        fun toPassportScanner(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_passport_landing_to_scanner)
        }

        fun toManualEntry(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_passport_landing_to_manual)
        }

        fun toHelpScreen(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_passport_landing_to_help)
        }
    }
}

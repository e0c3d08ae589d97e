/*
 * Supplies the two navigation actions out of the passport scan success screen, onward to the next
 * step or back home, neither carrying arguments.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.scan_success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ui.R

class ScanSuccessNavigation {
    companion object {
        fun toNextStep(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_passport_success_to_next_step)
        }

        fun toHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_passport_success_to_home)
        }
    }
}

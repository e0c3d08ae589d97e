/*
 * Supplies the single navigation action from the order overview into the order flow, which carries
 * no arguments and only the action id from NavigationIds.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.order_overview

import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections
import navigation.NavigationIds

class TorbeRoOrderOverviewDirections private constructor() {
    companion object {
        fun toOrderFlow(): NavDirections = ActionOnly(actionId = NavigationIds.actionToOrderFlow)
    }
}

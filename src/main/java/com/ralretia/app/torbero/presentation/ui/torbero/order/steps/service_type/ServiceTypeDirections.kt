/*
 * Builds the two action-only navigation directions, to food and to drinks, that the service-type
 * step uses to move forward.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.service_type

import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections
import navigation.NavigationIds

class ServiceTypeDirections {
    companion object {
        fun toFood(): NavDirections = ActionOnly(NavigationIds.actionToFood)

        fun toDrinks(): NavDirections = ActionOnly(NavigationIds.actionToDrinks)
    }
}

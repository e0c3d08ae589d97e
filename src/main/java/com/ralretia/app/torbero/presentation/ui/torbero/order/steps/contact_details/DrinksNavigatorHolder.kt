/*
 * Supplies the navigation action that moves from the contact details step to the order-complete
 * destination.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.contact_details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.NavigationIds

class DrinksNavigatorHolder {
    companion object {
        fun toNextStep(): NavDirections = ActionOnlyNavDirections(NavigationIds.orderComplete)
    }
}

/*
 * Supplies the navigation action that moves from the drinks step forward to the next order step.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.drinks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.NavigationIds

class DrinksNavigatorHolder {
    companion object {
        fun directions(): NavDirections {
            return ActionOnlyNavDirections(NavigationIds.actionNextStep)
        }
    }
}

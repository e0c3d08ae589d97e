/*
 * Supplies the navigation action from checkout landing to the next checkout step.
 */
package com.ralretia.app.presentation.ui.checkout.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.R

class CheckoutLandingRoutes {

    companion object {
        fun getDestination(): NavDirections {
            // Creates a new action with no arguments on each call.
            return ActionOnlyNavDirections(R.id.action_global_checkoutPresentationFragment)
        }
    }
}

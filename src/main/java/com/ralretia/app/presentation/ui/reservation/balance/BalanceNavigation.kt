/*
 * Wraps the reservation-to-balance action id in navigation directions that carry no arguments.
 */
package com.ralretia.app.presentation.ui.reservation.balance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navgraph.R

class BalanceNavigation {

    companion object {
        fun createDestination(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_reservation_to_balance)
        }
    }

}

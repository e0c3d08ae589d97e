/*
 * Registers the reservation success screen as a composable destination in the navigation graph.
 */
package app.reservation.navigation

import app.flow.FlowActions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.reservation.destination.AddReservationsDestination
import app.reservation.success.AddReservationSuccessScreen

fun NavGraphBuilder.addReservationSuccessRoute(actions: FlowActions) {
    // The screen is reached through the success route's string and receives the shared flow
    // actions.
    composable(AddReservationsDestination.SuccessRoute.route) {
        AddReservationSuccessScreen(actions)
    }
}

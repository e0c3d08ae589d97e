/*
 * Registers a navigation destination under the reservation-found route whose content is the
 * role-picking screen, handing it the shared flow actions.
 */
package app.navigation.reservation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.flow.FlowActions
import app.reservation.pickrole2.AddReservationPickRoleScreen
import app.reservation.destination.AddReservationsDestination

fun NavGraphBuilder.addReservationFoundRoute(actions: FlowActions) {
    composable(AddReservationsDestination.ReservationFound.route) {
        AddReservationPickRoleScreen(actions)
    }
}

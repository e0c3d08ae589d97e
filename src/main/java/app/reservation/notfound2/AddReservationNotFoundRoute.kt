/*
 * Registers the add-reservation not-found screen as a composable destination, forwarding the flow
 * actions so the screen can drive the flow.
 */
package app.reservation.notfound2

import app.reservation.destination.AddReservationsDestination
import app.flow.FlowActions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.reservation.notfound3.AddReservationNotFoundScreen

internal fun NavGraphBuilder.addReservationNotFoundRoute(actions: FlowActions) {
    composable(AddReservationsDestination.NotFound.route, content = {
        AddReservationNotFoundScreen(actions)
    })
}

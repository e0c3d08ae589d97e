package app.reservation.notfound2

import app.destinations.AddReservationsDestination
import app.flow.FlowActions
import app.nav.NavGraphBuilder
import app.navigation6.composable
import app.reservation.notfound3.AddReservationNotFoundScreen

/**
 * Registers the not-found screen at the AddReservationsDestination.NotFound route and passes it
 * the shared flow actions.
 */
internal fun NavGraphBuilder.addReservationNotFoundRoute(actions: FlowActions) {
    composable(AddReservationsDestination.NotFound.Route.route(), callback = {
        AddReservationNotFoundScreen(actions)
    })
}

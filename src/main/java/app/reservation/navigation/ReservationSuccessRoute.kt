package app.reservation.navigation

import app.flow.FlowActions
import app.nav.NavGraphBuilder
import app.navigation6.composable
import app.reservation.add.AddReservationsDestination
import app.reservation.success.AddReservationSuccessScreen

/**
 * Registers the success screen under the add-reservation success route and hands it the flow
 * actions.
 */
fun NavGraphBuilder.addReservationSuccessRoute(actions: FlowActions) {
    composable(AddReservationsDestination.SuccessRoute.route()) {
        AddReservationSuccessScreen(actions)
    }
}

package app.reservation.intro

import addreservation.AddReservationScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.flow.FlowActions
import app.reservation.destination.AddReservationsDestination
import navigation.help.addReservationHelpRoute

/**
 * The flow's first steps: the name and booking-code screen, and the help screen that it opens.
 */
fun NavGraphBuilder.addIntroRoute(actions: FlowActions) {
    composable(AddReservationsDestination.Home.route) {
        AddReservationScreen(actions)
    }
    addReservationHelpRoute(actions)
}

package navigation.help

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.flow.FlowActions
import app.reservation.destination.AddReservationsDestination
import helpcontent.AddReservationHelpScreen

/**
 * Registers the add-reservation help screen in the graph, handing the caller's actions on to it.
 */
fun NavGraphBuilder.addReservationHelpRoute(
    actions: FlowActions
) {
    // Each offset lambda returns the full width, so the screen slides in from the right edge and
    // leaves to the right, both on forward navigation and on pop.
    composable(
        route = AddReservationsDestination.Help.route,
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { it }) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) },
    ) {
        AddReservationHelpScreen(
            actions = actions
        )
    }
}

package booking.payment.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.booking.BookingDestination
import app.navigation.FlowCoordinator
import pellatra.ui.BookingPellaTraScreen

/**
 * Binds BookingDestination.PellaTra.route, the flow's payment overview step, to its screen.
 */
fun NavGraphBuilder.addPaymentOverviewRoute(actions: FlowCoordinator) {
    composable(BookingDestination.PellaTra.route) {
        BookingPellaTraScreen(actions)
    }
}

/*
 * Adds the success destination to a navigation graph, rendering BookingSuccessScreen with the
 * caller's FlowCoordinator whenever BookingDestination.Success.route is opened.
 */
package booking.success.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.booking.BookingDestination
import app.navigation.FlowCoordinator
import booking.success.ui.BookingSuccessScreen

fun NavGraphBuilder.bookingSuccessRoute(
    actions: FlowCoordinator,
) {
    composable(BookingDestination.Success.route) {
        BookingSuccessScreen(actions)
    }
}

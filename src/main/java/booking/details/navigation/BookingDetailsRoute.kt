package booking.details.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.booking.BookingDestination
import app.booking.paymentoptions2.BookingPaymentOptionsScreen
import app.navigation.FlowCoordinator

/**
 * Binds BookingDestination.PaymentOptions.route, the step after the payment overview, to the
 * payment options screen.
 */
fun NavGraphBuilder.addBookingDetailsRoute(actions: FlowCoordinator) {
    composable(BookingDestination.PaymentOptions.route) {
        BookingPaymentOptionsScreen(actions)
    }
}

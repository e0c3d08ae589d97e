/*
 * Registers the subscription payment screen in a navigation graph under the Payment route and
 * passes the given navigation handler to the screen.
 */
package app.subscription.payment

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation5.NavigationHandler
import app.navigation5.NavigationRoute
import paymentscreen.SubscriptionPaymentScreen

fun NavGraphBuilder.addSubscriptionPaymentRoute(
    actions: NavigationHandler,
) {
    composable(
        route = NavigationRoute.Payment.route,
    ) {
        SubscriptionPaymentScreen(
            actions = actions,
        )
    }
}

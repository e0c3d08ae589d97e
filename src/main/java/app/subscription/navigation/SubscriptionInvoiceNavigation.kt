/*
 * Registers the invoice details destination on a navigation graph and renders its screen with the
 * given handler for its actions.
 */
package app.subscription.navigation

import app.navigation5.NavigationHandler
import app.navigation5.NavigationRoute
import invoice2.SubscriptionInvoiceDetailsScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.addInvoiceDetailsRoute(actions: NavigationHandler) {
    composable(route = NavigationRoute.InvoiceDetails.route) {
        SubscriptionInvoiceDetailsScreen(
            actions = actions
        )
    }
}

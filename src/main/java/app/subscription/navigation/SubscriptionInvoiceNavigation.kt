package app.subscription.navigation

import app.navigation5.NavigationHandler
import app.navigation5.NavigationRoute
import invoice2.SubscriptionInvoiceDetailsScreen
import app.nav.n_2
import app.navigation6.b

fun n_2.addInvoiceDetailsRoute(actions: NavigationHandler) {
    b(route = NavigationRoute.InvoiceDetails.route) {
        // The caller's actions handler is passed to the screen unchanged.
        SubscriptionInvoiceDetailsScreen(
            actions = actions
        )
    }
}

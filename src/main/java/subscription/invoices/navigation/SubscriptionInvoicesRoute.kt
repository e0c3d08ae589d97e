/*
 * Registers the invoices screen in a navigation graph and passes the shared FlowNavigator to it.
 */
package subscription.invoices.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import navigation3.FlowNavigator
import subscription.flow.FlowDestination
import subscription.invoices.ui.MyCmSubscriptionInvoicesScreen

fun NavGraphBuilder.myCmSubscriptionInvoicesRoute(
    actions: FlowNavigator
) {
    // The route string comes from FlowDestination.InvoicesDestination.
    composable(route = FlowDestination.InvoicesDestination.route) {
        MyCmSubscriptionInvoicesScreen(actions = actions)
    }
}

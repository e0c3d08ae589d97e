/*
 * Registers the purchase destination, which renders PurchaseScreen with the given FlowNavigator
 * under FlowDestination.PurchaseDestination's route.
 */
package app.navigation5

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import navigation3.FlowNavigator
import subscription.flow.FlowDestination
import subscription.purchase.ui.PurchaseScreen

fun NavGraphBuilder.addSubscriptionPurchaseGraph(actions: FlowNavigator) {

    composable(
        route = FlowDestination.PurchaseDestination.route,
    ) {
        PurchaseScreen(actions)
    }
}

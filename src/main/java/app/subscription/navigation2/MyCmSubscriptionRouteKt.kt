/*
 * Registers the subscription overview destination in a navigation graph. When that route is shown,
 * it renders MyCmSubscriptionScreen with the given FlowNavigator.
 */
package app.subscription.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import subscription.flow.FlowDestination
import lanlator.ui.MyCmSubscriptionScreen
import navigation3.FlowNavigator

fun NavGraphBuilder.addMyCmSubscriptionRoute(
    actions: FlowNavigator
) = composable(FlowDestination.OverviewDestination.route) {
    MyCmSubscriptionScreen(actions)
}

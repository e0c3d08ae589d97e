/*
 * Registers the subscription success destination in a Compose navigation graph under its flow
 * route, and renders SubscriptionSuccessScreen with the supplied FlowNavigator as its actions.
 */
package qm0

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import subscription.flow.FlowDestination
import app.subscription.success.SubscriptionSuccessScreen
import navigation3.FlowNavigator

fun NavGraphBuilder.myCmSubscriptionSuccessRoute(
    actions: FlowNavigator,
) {
    composable(route = FlowDestination.SuccessDestination.route) {
        SubscriptionSuccessScreen(actions = actions)
    }
}

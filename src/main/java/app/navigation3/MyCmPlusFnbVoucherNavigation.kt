/*
 * Registers the promotion destination's route in the navigation graph, showing the voucher screen
 * with the supplied flow navigator.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import evletix.ui.CmPlusFnbVoucherScreen
import navigation3.FlowNavigator
import subscription.flow.FlowDestination

fun NavGraphBuilder.myCmPlusFnbVoucherRoute(
    actions: FlowNavigator,
) {
    composable(FlowDestination.PromotionDestination.route) {
        CmPlusFnbVoucherScreen(actions)
    }
}

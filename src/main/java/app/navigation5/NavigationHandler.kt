/*
 * Wraps a NavController for an invoice-then-payment flow and exposes the current step as read-only
 * Compose state. The step is set when navigating by route, and it is also rewritten by a
 * destination listener that maps known routes to their step and any other route to 0. Flow
 * destinations and ValbeNex actions go to the injected callbacks rather than to this controller.
 */
package app.navigation5

import android.os.Bundle
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.asIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import com.ralretia.app.presentation.ui.subscription.flow.SubscriptionFlowActions
import subscription.flow.FlowDestination

class NavigationHandler(
    private val navController: NavController,
    private val navigateExternal: (NavDirections) -> Unit,
    private val navigateDestination: (FlowDestination) -> Unit,
) {
    /**
     * Starts at 1, the InvoiceDetails step, but the listener overwrites it as soon as a
     * destination is reported.
     */
    private var tabState: MutableIntState = mutableIntStateOf(1)
    val tabStateFlow: IntState = tabState.asIntState()

    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }

    init {
        navController.addOnDestinationChangedListener(destinationListener)
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        tabState.intValue = when (destination.route) {
            NavigationRoute.InvoiceDetails.route -> NavigationRoute.InvoiceDetails.step
            NavigationRoute.Payment.route -> NavigationRoute.Payment.step
            else -> 0
        }
    }

    fun tryPopBackStack(): Boolean {
        val popped = navController.popBackStack()
        // The listener is detached only when nothing could be popped, so a successful pop keeps
        // the step tracking.
        if (!popped) {
            navController.removeOnDestinationChangedListener(destinationListener)
        }
        return popped
    }

    fun navigateToRoute(destination: NavigationRoute) {
        // Set before navigating, so the state changes even before the listener runs; for these
        // routes, the listener then writes the same step.
        tabState.intValue = destination.step

        navController.navigate(
            route = destination.route,
            navOptions = destination.options
        )
    }

    fun navigateToDestination(destination: FlowDestination) {
        navigateDestination(destination)
    }

    fun navigateToValbeNex(type: ValbeNexType) {
        navigateExternal(SubscriptionFlowActions.createValbeNexAction(type))
    }
}

/*
 * Shows a two-step purchase stepper around a nested navigation graph that starts at invoice
 * details and also holds the payment route. Both routes share one NavigationHandler. It forwards
 * external and flow-level navigation to flowActions and supplies the current step from its tab
 * state. Back first tries to pop the inner stack, and only when that fails does it ask flowActions
 * to close the flow.
 */
package subscription.purchase.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import navigation3.FlowNavigator
import app.navigation5.NavigationHandler
import app.navigation5.NavigationRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.presentation.backbutton.StepperLayout
import app.subscription.navigation.addInvoiceDetailsRoute
import app.subscription.payment.addSubscriptionPaymentRoute
import app.ui.theme.ColorTokens
import app.ui.theme.backgroundColor
import app.ui.theme.screenBackground
import subscription.flow.FlowDestination

@Composable
fun PurchaseScreen(
    flowActions: FlowNavigator,
) {
    val navController = rememberNavController()

    // Keyed on navController, so the handler is rebuilt only if the controller changes, not on
    // every recomposition.
    val handler = remember(navController) {
        NavigationHandler(
            navController = navController,
            navigateExternal = flowActions.navigateExternal,
            navigateDestination = flowActions::navigateTo
        )
    }

    StepperLayout(
        modifier = Modifier
            .screenBackground(ColorTokens.backgroundColor()),
        onBackClicked = {
            if (!handler.tryPopBackStack()) {
                // Reached when tryPopBackStack returns false, meaning no inner screen could be
                // popped.
                flowActions.closeFlowIfNotAtRoot()
            }
        },
        stepCount = 2,
        currentStep = handler.tabStateFlow.value,
        content = {
            NavHost(
                navController = navController,
                startDestination = NavigationRoute.InvoiceDetails.route,
                route = FlowDestination.PurchaseDestination.route,
                enterTransition = {
                    slideInHorizontally(initialOffsetX = { it })
                },
                exitTransition = {
                    slideOutHorizontally(targetOffsetX = { -it })
                },
                popEnterTransition = {
                    fadeIn()
                },
                popExitTransition = {
                    fadeOut()
                }
            ) {
                // Registration order does not choose the first screen, since startDestination
                // does.
                addInvoiceDetailsRoute(handler)
                addSubscriptionPaymentRoute(handler)
            }
        }
    )
}

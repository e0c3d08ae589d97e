package subscription.purchase.ui

import androidx.compose.animation.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.d_2
import navigation3.FlowNavigator
import app.navigation5.NavigationHandler
import app.navigation5.NavigationRoute
import app.navigation6.NavHost
import app.navigation6.rememberNavController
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
    // This controller holds only the purchase steps. The outer flow is reached through
    // flowActions.
    val navController = rememberNavController()

    // Keyed on navController, so recomposition reuses one handler and its tab state.
    val handler = remember(navController) {
        NavigationHandler(
            navController = navController,
            external = flowActions.navigateExternal,
            global = flowActions::navigateDestination
        )
    }

    // stepCount matches the two routes registered below. Back first pops within these steps.
    StepperLayout(
        modifier = d_2.a_6
            .screenBackground(ColorTokens.backgroundColor()),
        onBackClick = {
            if (!handler.tryPopBackStack()) {
                // Nothing left to pop here, so the outer flow decides whether to close.
                flowActions.closeFlowIfNotAtRoot()
            }
        },
        stepCount = 2,
        tabState = handler.tabStateFlow.value,
        content = {
            NavHost(
                navController = navController,
                startDestination = NavigationRoute.InvoiceDetails.route,
                route = FlowDestination.PurchaseDestination.route,
                enterTransition = {
                    g_2.B(initialOffsetX = { it })
                },
                exitTransition = {
                    g_2.G(targetOffsetX = { -it })
                },
                popEnterTransition = {
                    g_2.o()
                },
                popExitTransition = {
                    g_2.q()
                }
            ) {
                // Invoice details is the start destination, so it must be registered in this
                // graph.
                addInvoiceDetailsRoute(handler)
                addSubscriptionPaymentRoute(handler)
            }
        }
    )
}

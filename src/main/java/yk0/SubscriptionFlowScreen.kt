/*
 * Hosts the subscription flow as a Compose navigation graph inside a fragment. It finds the
 * enclosing FragmentContainerView, takes its fragment, and gets a flow view model scoped to that
 * fragment, failing with an exception if no such container exists. One remembered FlowNavigator
 * carries the nav controller, the view model's closeFlow and the caller's callbacks into every
 * route added to the NavHost, which starts at the overview destination.
 */
package yk0

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di5.PresentationComponentProvider
import androidx.navigation.NavDirections
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import app.navigation3.myCmPlusFnbVoucherRoute as addFnbVoucherRoute
import subscription.invoices.navigation.myCmSubscriptionInvoicesRoute as addSubscriptionInvoicesRoute
import app.subscription.navigation2.addMyCmSubscriptionRoute
import qm0.myCmSubscriptionSuccessRoute as addSubscriptionSuccessRoute
import navigation3.FlowNavigator
import app.navigation5.addSubscriptionPurchaseGraph
import perks.navigation.myCmSubscriptionPerksRoute as addPerksRoute
import subscription.flow.FlowDestination

@Composable
fun MyCmSubscriptionFlowScreen(
    navigateExternal: (NavDirections) -> Unit,
    navigateBook: () -> Unit,
    navigateProfile: () -> Unit,
    openCancelFeedback: () -> Unit,
) {
    // The navigator and the NavHost share this controller, so both act on the same back stack.
    val miteViaController = rememberNavController()

    // ViewModel scoped to the fragment that hosts this composable.
    val fragment = (LocalView.current.ancestors.find { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()!!
    // The factory ignores modelClass and always returns the component's flow view model cast to T;
    // the provider calls it only when the fragment holds no instance yet.
    val viewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().subscriptionFlowViewModel() as T
            }
        }
    ).get(SubscriptionFlowViewModel::class.java)

    // Remembered without keys, so it keeps the callbacks passed in the first composition.
    val navigator = remember {
        FlowNavigator(
            miteViaController = miteViaController,
            closeFlow = viewModel::closeFlow,
            navigateBook = navigateBook,
            navigateProfile = navigateProfile,
            navigateExternal = navigateExternal,
            openCancelFeedback = openCancelFeedback
        )
    }
    // Forward moves slide the new screen in from the right by its full width and the old one out
    // to the left; back moves fade.
    NavHost(
        navController = miteViaController,
        startDestination = FlowDestination.OverviewDestination.route,
        enterTransition = {
            slideInHorizontally(
                initialOffsetX = { it },
            )
        },
        exitTransition = {
            slideOutHorizontally(
                targetOffsetX = { -it },
            )
        },
        popEnterTransition = {
            fadeIn()
        },
        popExitTransition = {
            fadeOut()
        },
    ) {
        // Each call adds one part of the flow and hands it the shared navigator.
        addMyCmSubscriptionRoute(navigator)
        addSubscriptionInvoicesRoute(navigator)
        addSubscriptionPurchaseGraph(navigator)
        addSubscriptionSuccessRoute(navigator)
        addFnbVoucherRoute(navigator)
        addPerksRoute(navigator)
    }

}

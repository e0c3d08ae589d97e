/*
 * Builds a four-step booking flow. It finds the enclosing fragment to get a shared view model,
 * wraps the nav controller in a flow coordinator, and draws a stepper around a navigation host
 * whose routes all receive that coordinator. Back presses from the stepper go through the
 * coordinator, and both the step indicator and the back button's visibility come from the
 * coordinator's current destination id.
 */
package app.booking.flow

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.BookingDestination
import app.calendar.CalendarIntentData
import app.di5.PresentationComponentProvider
import androidx.navigation.NavHostController as MiteViaController
import androidx.navigation.NavDirections
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.FlowCoordinator
import app.presentation.backbutton.StepperLayout
import app.ui.theme.ColorTokens
import app.ui.theme.backgroundColor
import app.ui.theme.screenBackground
import booking.details.navigation.addBookingDetailsRoute
import booking.flow.BookingFlowViewModel
import booking.payment.navigation.addPaymentOverviewRoute
import booking.success.navigation.bookingSuccessRoute

@Composable
public fun BookingFlowScreen(
    navigateExternal: (NavDirections) -> Unit,
    openMap: (String) -> Unit,
    addToCalendar: (CalendarIntentData) -> Unit,
    requestNotificationPermission: (Boolean) -> Unit
) {
    val navHostController: MiteViaController = rememberNavController()
    // The view model is scoped to the fragment that hosts this composition.
    val fragmentView = LocalView.current.ancestors.firstOrNull() { it -> it is FragmentContainerView }
    // The composition must sit inside a FragmentContainerView, or the non-null assertion throws as
    // soon as this screen composes.
    val requireFragment = (fragmentView as? FragmentContainerView)?.getFragment<Fragment>()!!
    // ViewModelProvider hands back the instance already stored for this fragment, so the factory
    // below runs only the first time and later recompositions reuse the same view model.
    val bookingFlowViewModel = ViewModelProvider(
        requireFragment,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always returns the
            // component's booking flow view model.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().bookingFlowViewModel() as T
        }
    ).get(BookingFlowViewModel::class.java)
    // Keyed on the controller, which rememberNavController keeps stable, so the coordinator is
    // built once. Callbacks passed in on later recompositions are not picked up.
    val flowCoordinator: FlowCoordinator = navHostController.let { navHostController ->
        remember(key1 = navHostController) {
            val flowCoordinator = FlowCoordinator(
                miteViaController = navHostController,
                closeFlow = bookingFlowViewModel::closeFlow,
                goBack = bookingFlowViewModel::back,
                navigateExternal = navigateExternal,
                openMap = openMap,
                addToCalendar = addToCalendar,
                requestNotificationPermission = requestNotificationPermission
            )
            flowCoordinator
        }
    }
    // The step count is fixed at 4. With no destination id, the stepper shows step 0 and hides the
    // back button, so both depend on the same coordinator value.
    StepperLayout(
        modifier = Modifier.screenBackground(ColorTokens.backgroundColor()),
        onBackClicked = { flowCoordinator.unregisterAndGoBack() },
        stepCount = 4,
        currentStep = flowCoordinator.getDestinationId() ?: 0,
        showBackButton = flowCoordinator.getDestinationId() != null,
        content = {
            NavHost(
                navController = navHostController,
                startDestination = BookingDestination.PellaTra.route,
                enterTransition = { slideInHorizontally { it } },
                exitTransition = { slideOutHorizontally { -it } },
                popEnterTransition = { fadeIn() },
                popExitTransition = { fadeOut() }
            ) {
                // Every route gets the same coordinator, so navigation and back handling inside
                // each step share one state.
                addPaymentOverviewRoute(flowCoordinator)
                addBookingDetailsRoute(flowCoordinator)
                bookingSuccessRoute(flowCoordinator)
            }
        }
    )
}

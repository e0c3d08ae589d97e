/*
 * Hosts the add-reservation flow as a Compose navigation graph inside a fragment. It gets the flow
 * view model from the enclosing fragment and puts the host callbacks, the view model's close and
 * back actions and the nav controller into one FlowActions object. It then registers the intro,
 * not-found, found and success routes on a NavHost that starts at the Home destination.
 */
package app.reservation.flow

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
import app.flow.FlowActions
import app.navigation.reservation.addReservationFoundRoute
import app.reservation.destination.AddReservationsDestination
import app.reservation.flow2.AddReservationFlowViewModel
import app.reservation.intro.addIntroRoute
import app.reservation.navigation.addReservationSuccessRoute
import app.reservation.notfound2.addReservationNotFoundRoute
import androidx.navigation.NavDirections

@Composable
fun AddReservationFlowScreen(
  navigateExternal: (NavDirections) -> Unit,
  onErrorToast: (String) -> Unit,
  requestNotificationPermission: (Boolean) -> Unit,
  openEmail: () -> Unit
) {
  val navController = rememberNavController()
  val view = LocalView.current
  // The view model is scoped to the fragment that hosts this composition.
  val fragment = (view.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
    ?.getFragment<Fragment>()!!
  // ViewModelProvider returns the fragment's existing instance when there is one, so the factory
  // runs only on first creation and recompositions reuse the same view model.
  val viewModel: AddReservationFlowViewModel = ViewModelProvider(
    fragment,
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        PresentationComponentProvider.getPresentationComponent()

        @Suppress("UNCHECKED_CAST")
        return AddReservationFlowViewModel() as T
      }
    }
  ).get(AddReservationFlowViewModel::class.java)
  // Keyed on the nav controller, so every route gets the same FlowActions instance until the
  // controller changes.
  val flowActions = remember(navController) {
    FlowActions(
      openEmail = openEmail,
      closeFlow = viewModel::closeFlow,
      miteViaController = navController,
      navigateExternal = navigateExternal,
      goBack = viewModel::back,
      onErrorToast = onErrorToast,
      requestNotificationPermission = requestNotificationPermission
    )
  }

  // Forward navigation slides the new screen in from the right and the old one out to the left;
  // popping back fades instead.
  NavHost(
    enterTransition = { slideInHorizontally { it } },
    exitTransition = { slideOutHorizontally { -it } },
    popExitTransition = { fadeOut() },
    navController = navController,
    startDestination = AddReservationsDestination.Home.route,
    popEnterTransition = { fadeIn() }
  ) {
    addIntroRoute(flowActions)
    addReservationNotFoundRoute(flowActions)
    addReservationFoundRoute(flowActions)
    addReservationSuccessRoute(flowActions)
  }
}

/*
 * Hosts the room-selection flow as a Compose navigation graph inside a fragment. It walks up the
 * view hierarchy to the enclosing fragment and gets a SelectRoomFlowViewModel from that fragment's
 * ViewModel store through the presentation component. It then bundles the nav controller, the view
 * model's back handler and the caller's callbacks into one SelectRoomActions object. Each of the
 * six route builders gets that same object, so every screen navigates and reports out through it.
 */
package ixmeren.selectroom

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
import app.di5.PresentationComponentProvider
import androidx.navigation.NavDirections
import app.navigation.selectroom.SelectRoomRoute
import app.navigation.selectroom.selectRoomFloorTypeRoute
import app.navigation.selectroom.selectRoomInfoRoute
import app.navigation.selectroom.selectRoomLotteryRoute
import app.navigation.selectroom.selectRoomOptionsRoute
import app.navigation.selectroom.selectRoomSelectionTypeRoute
import app.navigation.selectroom.selectRoomViewTypeRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import selectroom.SelectRoomFlowViewModel
import selectroom.actions.SelectRoomActions

@Composable
fun SelectRoomFlowScreen(
    navigateExternal: (NavDirections) -> Unit,
    completeStep : (IxmeRenStep) -> Unit,
    enableStepLayout: (Boolean) -> Unit,
    confirmRoomNumber: (String) -> Unit,
) {
    val navController = rememberNavController()

    // The view model is scoped to the fragment hosting this composition
    val containerView =
        LocalView.current.ancestors
            .firstOrNull { it is FragmentContainerView } as? FragmentContainerView
    // The first FragmentContainerView among the view's ancestors supplies the fragment; if there
    // is none, the !! throws, so this composable must be shown inside such a container.
    val fragment = containerView?.getFragment<Fragment>()!!

    val navFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored: the factory always returns the component's
            // SelectRoomFlowViewModel, and the store calls it only when the fragment holds no
            // instance yet.
            return PresentationComponentProvider
                .getPresentationComponent().selectRoomFlowViewModel() as T
        }
    }
    val viewModel = ViewModelProvider(fragment, navFactory)[SelectRoomFlowViewModel::class.java]

    // Keyed on navController, so one actions instance is kept across recompositions and shared by
    // every route below.
    val actions = remember(navController) {
        SelectRoomActions(
            navController = navController,
            navigateUpAction = viewModel::back,
            navigateExternal = navigateExternal,
            completeStep = completeStep,
            enableStepLayout = enableStepLayout,
            confirmRoomNumber = confirmRoomNumber,
        )
    }

    // Forward moves slide the new screen in from the right and push the old one out to the left,
    // while back moves cross-fade.
    NavHost(
        navController = navController,
        startDestination = SelectRoomRoute.SelectRoomSelectionType.route,
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() },
    ) {
        selectRoomSelectionTypeRoute(actions)
        selectRoomLotteryRoute(actions)
        selectRoomViewTypeRoute(actions)
        selectRoomFloorTypeRoute(actions)
        selectRoomInfoRoute(actions)
        selectRoomOptionsRoute(actions)
    }
}

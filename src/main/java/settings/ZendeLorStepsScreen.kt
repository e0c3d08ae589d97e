/*
 * Shows a two-step settings flow inside a stepper layout that wraps a nested navigation host. The
 * view model is looked up in the current view model store, and its state supplies the
 * accessibility data for the close and back buttons. A SettingsNavigator is built from a
 * remembered nav controller and the outer flow's callbacks. Its selected tab value drives the step
 * indicator, and its back handling decides whether back moves within the host or leaves the flow.
 */
package settings

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di5.PresentationComponentProvider
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.StepperLayout
import app.settings.nav.PrivacySettingsDestination
import app.settings.nav.SettingsNavigator
import mitevia.FlowNavigator
import zendelor.ZendeLorStepsViewModel
import app.navigation2.NavigationDestination as SpotifyFlowDestination
import spotify.routes.SpotifyRoutes
import ui.navigation.spotify.zendeLorStepTwoRoute
import app.ui.theme.ColorTokens
import app.ui.theme.backgroundColor
import app.ui.theme.screenBackground

@Composable
fun ZendeLorStepsScreen(
    flowActions: FlowNavigator,
) {
    // The !! throws if no store owner is present in the composition; the view model lives in that
    // owner's store, so the same instance survives recomposition.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    // The view model is supplied by the presentation component
    val factory = object : ViewModelProvider.Factory {
        // The factory ignores modelClass and always returns the Spotify view model, so it may only
        // be asked for ZendeLorStepsViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().zendeLorStepsViewModel() as T
    }
    // The factory runs only when the store holds no ZendeLorStepsViewModel yet; later calls return
    // the stored instance.
    val viewModel = ViewModelProvider(viewModelStoreOwner, factory)[ZendeLorStepsViewModel::class.java]
    val navController = rememberNavController()

    // Keyed on navController, so the navigator is rebuilt only when the controller changes; the
    // flowActions callbacks are captured at that moment.
    val settingsNavigator = remember(navController) {
        SettingsNavigator(
            navController = navController,
            navigateExternal = flowActions.navigateExternal,
            navigateDestination = flowActions::navigateTo,
            navigateSpotify = flowActions.navigateSpotify,
            closeFlow = flowActions.closeFlow,
        )
    }
    // State can be null, and while it is, both accessibility values passed below are null.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // stepCount is fixed at 2 and currentStep reads selectedTabState. Forward navigation slides
    // the new screen in from the right and the old one out to the left, while pops use fades.
    StepperLayout(
        modifier = Modifier.screenBackground(ColorTokens.backgroundColor()),
        onBackClicked = { mode ->
            when (mode) {
                // Close ends the flow at once; any other mode first tries navigateBackOrDetach,
                // and only a false result asks the flow to close if allowed.
                BackButtonMode.Close -> flowActions.closeFlow()
                else -> if (!settingsNavigator.navigateBackOrDetach()) flowActions.closeFlowIfAllowed()
            }
        },
        closeAccessibilityData = state?.close,
        backAccessibilityData = state?.back,
        stepCount = 2,
        currentStep = settingsNavigator.selectedTabState.intValue,
        backButtonMode = BackButtonMode.Both,
        content = {
            NavHost(
                navController = navController,
                startDestination = PrivacySettingsDestination.PrivacySettingsOne.route,
                route = SpotifyFlowDestination.SettingsSteps.route,
                enterTransition = {
                    slideInHorizontally(
                        initialOffsetX = { it })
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
                }
            ) {
                // Register all Spotify settings routes
                SpotifyRoutes.addRoutes(this, settingsNavigator)
                // Added to the same graph after the shared routes, all of them reached from the
                // PrivacySettingsOne start destination.
                zendeLorStepTwoRoute(settingsNavigator)
            }
        }
    )
}

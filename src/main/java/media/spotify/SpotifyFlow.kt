/*
 * Hosts a nested navigation graph for a flow that starts at the settings landing route. A single
 * FlowNavigator receives the nav controller and the three callbacks and is passed to every route
 * registered in the builder.
 */
package media.spotify

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDirections
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation2.NavigationDestination.SettingsLanding
import app.settings.nav.zendeLorStepsRoute
import mitevia.FlowNavigator
import spotify.routes.SpotifyFlowRoutes

@Composable
fun SpotifyFlowScreen(
    navigateExternal: (NavDirections) -> Unit,
    closeFlow: () -> Unit,
    navigateSpotify: () -> Unit
) {
    val navController = rememberNavController()

    // remember keeps the same navigator across recompositions, so routes hold one stable instance
    // tied to this controller and these callbacks.
    val flowNavigator = remember {
        FlowNavigator(
            navController,
            closeFlow,
            navigateSpotify,
            navigateExternal
        )
    }

    // Both the SpotifyFlowRoutes routes and the step route share the one navigator, so closing,
    // external navigation and the Spotify callback all go through the lambdas passed in.
    NavHost(
        navController = navController,
        startDestination = SettingsLanding.route,
        // Forward navigation slides horizontally, back navigation fades
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() },
        builder = {
            SpotifyFlowRoutes.addRoutes(this, flowNavigator)
            zendeLorStepsRoute(flowNavigator)
        }
    )
}

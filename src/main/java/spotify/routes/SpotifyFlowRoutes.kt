package spotify.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation2.NavigationDestination
import mitevia.FlowNavigator
import spotify.landing2.ZendeLorLandingScreen

/** The Spotify flow's own screens: the landing, its start destination. */
object SpotifyFlowRoutes {
    fun addRoutes(builder: NavGraphBuilder, actions: FlowNavigator) {
        builder.composable(NavigationDestination.SettingsLanding.route) {
            ZendeLorLandingScreen(actions)
        }
    }
}

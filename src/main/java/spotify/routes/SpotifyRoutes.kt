package spotify.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.settings.nav.PrivacySettingsDestination
import app.settings.nav.SettingsNavigator
import app.zendelor.ui.ZendeLorStepOneScreen

/** The set-up steps' first screen, the start destination of the steps' graph. */
object SpotifyRoutes {
    fun addRoutes(builder: NavGraphBuilder, actions: SettingsNavigator) {
        builder.composable(PrivacySettingsDestination.PrivacySettingsOne.route) {
            ZendeLorStepOneScreen(actions)
        }
    }
}

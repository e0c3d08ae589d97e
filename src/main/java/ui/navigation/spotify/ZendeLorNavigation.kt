package ui.navigation.spotify

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.settings.nav.PrivacySettingsDestination
import app.settings.nav.SettingsNavigator
import spotify.settings.ui.ZendeLorStepTwoScreen

/**
 * Shows ZendeLorStepTwoScreen when the PrivacySettingsTwo route is navigated to, passing
 * the navigator on unchanged.
 */
fun NavGraphBuilder.zendeLorStepTwoRoute(actions: SettingsNavigator) {
    composable(PrivacySettingsDestination.PrivacySettingsTwo.route) {
        ZendeLorStepTwoScreen(actions)
    }
}

/*
 * Registers a composable destination at the SettingsSteps route that shows ZendeLorStepsScreen,
 * passing the given FlowNavigator through as its flow actions.
 */
package app.settings.nav

import app.navigation2.NavigationDestination
import mitevia.FlowNavigator
import settings.ZendeLorStepsScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.zendeLorStepsRoute(actions: FlowNavigator) {
    composable(NavigationDestination.SettingsSteps.route) {
        ZendeLorStepsScreen(
            flowActions = actions,
        )
    }
}

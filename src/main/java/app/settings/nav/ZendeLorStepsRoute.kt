package app.settings.nav

import app.navigation2.NavigationDestination
import mitevia.FlowNavigator
import settings.ZendeLorStepsScreen
import androidx.navigation.NavGraphBuilder as n_2
import androidx.navigation.compose.composable as b

/**
 * The screen receives the same FlowNavigator passed to this extension.
 */
fun n_2.zendeLorStepsRoute(actions: FlowNavigator) {
    b(NavigationDestination.SettingsSteps.route) {
        ZendeLorStepsScreen(
            flowActions = actions,
        )
    }
}

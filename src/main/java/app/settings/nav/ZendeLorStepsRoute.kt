package app.settings.nav

import app.navigation2.NavigationDestination
import mitevia.FlowNavigator
import settings.ZendeLorStepsScreen
import app.nav.n_2
import app.navigation6.b

/**
 * The screen receives the same FlowNavigator passed to this extension.
 */
fun n_2.zendeLorStepsRoute(actions: FlowNavigator) {
    b(NavigationDestination.SettingsSteps.route) {
        ZendeLorStepsScreen(
            actions = actions,
        )
    }
}

/*
 * Sends in-flow moves to a navigation host controller, while closing the flow and leaving it for
 * other targets are done through callbacks the caller supplies.
 */
package mitevia

import androidx.navigation.NavHostController as MiteViaController
import androidx.navigation.NavDirections as NavTarget
import app.navigation2.NavigationDestination

class FlowNavigator(
    private val miteViaController: MiteViaController,
    val closeFlow: () -> Unit,
    val navigateSpotify: () -> Unit,
    val navigateExternal: (NavTarget) -> Unit,
) {
    fun navigateTo(destination: NavigationDestination) {
        miteViaController.navigate(
            destination.route,
            destination.navOptions
        )
    }

    /**
     * closeFlow runs only when popBackStack() returns false; otherwise nothing happens.
     */
    fun closeFlowIfAllowed() {
        // A successful pop already moves back one screen, so the flow closes only when nothing is
        // left to pop.
        if (!miteViaController.popBackStack()) {
            closeFlow.invoke()
        }
    }
}

package mitevia

import androidx.navigation.NavHostController as MiteViaController
import nav.NavTarget
import app.navigation2.NavigationDestination

class FlowNavigator(
    private val miteViaController: MiteViaController,
    val closeFlow: () -> Unit,
    val navigateSpotify: () -> Unit,
    val navigateExternal: (NavTarget) -> Unit,
) {
    /**
     * Passes route and navOptions straight through.
     */
    fun navigateTo(destination: NavigationDestination) {
        miteViaController.d0(
            destination.route,
            destination.navOptions
        )
    }

    /**
     * closeFlow runs only when f0() returns false; otherwise nothing happens.
     */
    fun closeFlowIfAllowed() {
        if (!miteViaController.f0()) {
            closeFlow.invoke()
        }
    }
}

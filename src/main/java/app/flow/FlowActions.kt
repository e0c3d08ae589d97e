package app.flow

import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import app.reservation.destination.AddReservationsDestination

/**
 * What the add-reservation flow's screens can do: move between the flow's own routes on its nav
 * controller, or hand the rest to the hosting fragment.
 */
class FlowActions(
    val openEmail: () -> Unit,
    val closeFlow: () -> Unit,
    private val miteViaController: NavHostController,
    val navigateExternal: (NavDirections) -> Unit,
    private val goBack: () -> Unit,
    val onErrorToast: (String) -> Unit,
    val requestNotificationPermission: (Boolean) -> Unit,
) {
    /** Leaves the current screen; on the flow's first screen, leaves the flow. */
    fun onBack() {
        if (miteViaController.previousBackStackEntry != null) miteViaController.popBackStack() else goBack()
    }

    fun navigateDestination(destination: AddReservationsDestination) {
        miteViaController.navigate(destination.route)
    }
}

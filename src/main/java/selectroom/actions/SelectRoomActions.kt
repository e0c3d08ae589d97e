package selectroom.actions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.selectroom.SelectRoomRoute
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

/**
 * What the select-room screens do outside themselves: move between the flow's routes on its own
 * NavController, and hand the rest to the hosting fragment.
 */
class SelectRoomActions(
    private val navController: NavController,
    private val navigateUpAction: () -> Unit,
    val navigateExternal: (NavDirections) -> Unit,
    val completeStep: (IxmeRenStep) -> Unit,
    val enableStepLayout: (Boolean) -> Unit,
    val confirmRoomNumber: (String) -> Unit,
) {

    /** Goes back one route; on the flow's first route it leaves the flow. */
    fun back() {
        if (navController.previousBackStackEntry != null) navController.popBackStack() else navigateUpAction()
    }

    fun navigateDestination(route: SelectRoomRoute) {
        navController.navigate(route.route)
    }
}

/*
 * Drives navigation inside the flow on a NavController, and sends exits outside the flow through
 * the supplied callbacks.
 */
package navigation3

import subscription.flow.FlowDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavController

class FlowNavigator(
    private val miteViaController: NavController,
    val closeFlow: () -> Unit,
    val navigateBook: () -> Unit,
    val navigateProfile: () -> Unit,
    val navigateExternal: (NavDirections) -> Unit,
    val openCancelFeedback: () -> Unit,
) {
    fun closeFlowIfNotAtRoot() {
        // False means nothing was popped, so the whole flow closes.
        if (miteViaController.popBackStack().not()) {
            closeFlow()
        }
    }

    fun navigateTo(destination: FlowDestination) {
        // Only a perks destination with an extra gets "/" plus the extra's name appended to its
        // route.
        val suffix = (destination as? FlowDestination.PerksDestination)?.extra?.let { "/${it.name}" }
        miteViaController.navigate(
            destination.route + (suffix ?: ""),
            destination.options,
        )
    }
}

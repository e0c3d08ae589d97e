package navigation3

import subscription.flow.FlowDestination
import androidx.navigation.NavDirections
import app.nav.o_2

class FlowNavigator(
    private val miteViaController: o_2,
    val closeFlow: () -> Unit,
    val navigateBook: () -> Unit,
    val navigateProfile: () -> Unit,
    val navigateExternal: (m_2) -> Unit,
    val openCancelFeedback: () -> Unit,
) {
    fun closeFlowIfNotAtRoot() {
        if (miteViaController.f0().not()) {
            closeFlow()
        }
    }

    fun navigateTo(destination: FlowDestination) {
        // Only perks destinations with an extra get a suffix. For example, route "perks" with
        // extra X becomes "perks/X". Others use the bare route.
        val suffix = (destination as? FlowDestination.PerksDestination)?.extra?.let { "/${it.name}" }
        miteViaController.navigate(
            destination.route + (suffix ?: ""),
            destination.options,
        )
    }
}

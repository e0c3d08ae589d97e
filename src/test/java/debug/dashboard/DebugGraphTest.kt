/*
 * Navigates the main graph from its start to the debug dashboard, then on to the checkout success
 * screen, checking that the reservation id argument arrives intact. It then returns to the
 * dashboard through the debug dashboard's own action, which must leave exactly one tabs fragment
 * on the back stack.
 */
package debug.dashboard

import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.debug.DebugNavigationDirections
import dashboard.navigation.DashboardActions
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Debug tools (J15): the profile tab's debug entry opens the debug dashboard, whose directions lead on. */
@RunWith(RobolectricTestRunner::class)
class DebugGraphTest {

    @Test
    fun `the debug entry opens the debug dashboard and its directions reach their screens`() {
        val controller = recordingNavController(R.navigation.mainGraph)

        controller.navigate(DashboardActions.toDebug())
        assertEquals("DebugDashboardFragment", controller.screen())

        controller.navigate(DebugNavigationDirections.checkoutSuccessDestination(ReservationID.Amadeus(7L)))
        assertEquals("CheckoutSuccessFragment", controller.screen())
        assertEquals(ReservationID.Amadeus(7L), controller.currentBackStackEntry!!.arguments!!.getSerializable("reservationId"))

        // Pops the checkout screen so the dashboard action is taken from the debug dashboard.
        controller.popBackStack()
        controller.navigate(DebugNavigationDirections.dashboardAction())
        assertEquals("DashboardFragment", controller.screen())
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == R.id.tabs_fragment })
    }
}

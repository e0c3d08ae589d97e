package debug.dashboard

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.debug.DebugNavigationDirections
import dashboard.navigation.DashboardActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Debug tools (J15): the profile tab's debug entry opens the debug dashboard, whose directions lead on. */
@RunWith(RobolectricTestRunner::class)
class DebugGraphTest {

    /** Records fragment destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun `the debug entry opens the debug dashboard and its directions reach their screens`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(R.navigation.mainGraph)
        }
        val screen = { (controller.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.') }

        controller.navigate(DashboardActions.toDebug())
        assertEquals("DebugDashboardFragment", screen())

        controller.navigate(DebugNavigationDirections.checkoutSuccessDestination(ReservationID.Amadeus(7L)))
        assertEquals("CheckoutSuccessFragment", screen())
        assertEquals(ReservationID.Amadeus(7L), controller.currentBackStackEntry!!.arguments!!.getSerializable("reservationId"))

        controller.popBackStack()
        controller.navigate(DebugNavigationDirections.dashboardAction())
        assertEquals("DashboardFragment", screen())
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == R.id.tabs_fragment })
    }
}

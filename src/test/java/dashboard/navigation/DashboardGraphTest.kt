/*
 * Walks the main navigation graph through a recording controller that starts on the dashboard. The
 * destination router resolves each home tile action into directions, and three direct routes are
 * added to them. Each route is navigated from the tabs fragment and checked against its expected
 * screen name. Finally, the booking-home route must land back on the dashboard with the booking
 * page selected, without stacking a second tabs fragment.
 */
package dashboard.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import app.convenience.model.ReservationNavigationAction
import app.errors.BookingNavDirections
import app.intents.ExternalIntents
import app.tresult.getOrNull
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import navigation.DestinationRouter
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home (J27): the signed-in graph starts on the dashboard and takes the home's tiles to their screens. */
@RunWith(RobolectricTestRunner::class)
class DashboardGraphTest {

    @Test
    fun `the home's tiles reach their screens and a tab route comes back to the dashboard`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = recordingNavController(R.navigation.mainGraph, activity)
        assertEquals("DashboardFragment", controller.screen())

        val router = DestinationRouter(ExternalIntents(activity))
        val reservation = ReservationID.Ralbelor("R-1", 1L)
        // Each tile is resolved with a null second argument and true as the third; getOrNull()!!
        // fails the test if any tile can't be resolved.
        val tiles = listOf(
            ReservationNavigationAction.ReservationDetail(reservation) to "IxmeRenFragment",
            ReservationNavigationAction.Housekeeping(reservation, "AMS", false) to "HousekeepingLandingFragment",
            ReservationNavigationAction.Faqs("AMS") to "FaqFragment",
            ReservationNavigationAction.HotelArt("AMS") to "ArtOverviewFragment",
            ReservationNavigationAction.AddExtras(reservation) to "AddExtrasFragment",
            ReservationNavigationAction.InternalWebView("https://hotelapp.example/") to "WebViewFragment",
        ).map { (tile, name) -> router.resolveDestination(tile, null, true).getOrNull()!! to name }
        val routes: List<Pair<NavDirections, String>> = tiles + listOf(
            DashboardActions.toRoomControl(reservation, 2) to "RoomControlFragment",
            DashboardActions.toMedia(reservation) to "FenraRoFragment",
            BookingNavDirections.toZendeLor() to "SpotifyFlowFragment",
        )
        for ((route, name) in routes) {
            // Popping back to the tabs fragment, with inclusive set to false so the fragment
            // stays, makes every route start from the home screen.
            controller.popBackStack(R.id.tabs_fragment, false)
            controller.navigate(route)
            // The route's toString is the failure message, so a failure names the route that
            // reached the wrong screen.
            assertEquals(route.toString(), name, controller.screen())
        }

        controller.navigate(BookingNavDirections.openBookingHome())
        assertEquals("DashboardFragment", controller.screen())
        assertEquals(DashboardPageType.BOOKING, DashboardFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!).pageType)
        // Exactly one tabs fragment is on the back stack after returning to the dashboard.
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == R.id.tabs_fragment })
    }
}

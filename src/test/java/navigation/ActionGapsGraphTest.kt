/*
 * Checks that actions built by the screens' Directions and navigation helpers exist in each graph
 * and land on the expected destinations. Every test builds a controller on one graph whose
 * fragment and dialog navigators only record destinations, so no fragment is created. It then
 * navigates and reads the current destination's simple class name through screen(), or reads the
 * destination's id or arguments.
 */
package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import app.convenience.model.ReservationNavigationAction
import app.errors.ErrorCodes
import app.intents.ExternalIntents
import app.profile.edit.EditProfileFragmentArgs
import app.tresult.getOrNull
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.art.ArtNavigation
import com.ralretia.app.presentation.ui.checkin_flow.privavan.camera.PrivaVanCameraDirections
import com.ralretia.app.presentation.ui.checkin_flow.privavan.italy.info.PrivaVanItalyInfoDirections
import com.ralretia.app.presentation.ui.checkin_flow.privavan.landing.LandingNavigation
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import com.ralretia.app.presentation.ui.profile.edit.EditProfileActions
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import com.ralretia.app.torbero.presentation.ui.torbero.elbebex.ElbeBexNavigation
import dashboard.navigation.DashboardFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The graphs take the actions that the screens' own Directions build to their screens. */
@RunWith(RobolectricTestRunner::class)
class ActionGapsGraphTest {

    /**
     * One activity backs every controller built in a test; the controllers need it only as their
     * context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    private fun controller(graph: Int) = recordingNavController(graph, activity)

    @Test
    fun `the home's hotel block, voucher exit and dismiss reach the hotel picker, CitiBlocks and the reservations tab`() {
        val controller = controller(R.navigation.mainGraph)
        val router = DestinationRouter(ExternalIntents(activity))
        // Each pair names an action and the screen it must reach; the last pair, Dismiss, is the
        // one the assertions after the loop inspect.
        for ((action, name) in listOf(
            ReservationNavigationAction.Refresh to "RalreVanFragment",
            ReservationNavigationAction.Exit to "CitiBlocksFragment",
            ReservationNavigationAction.Dismiss to "DashboardFragment",
        )) {
            // Every round starts from the tabs screen; false keeps the tabs entry itself on the
            // stack.
            controller.popBackStack(R.id.tabs_fragment, false)
            // getOrNull()!! makes the test fail at once if the router cannot resolve the action.
            controller.navigate(router.resolveDestination(action, null, true).getOrNull()!!)
            // The action's name is the failure message, so a failure shows which action went
            // astray.
            assertEquals(action.toString(), name, controller.screen())
        }
        // After Dismiss, the dashboard's arguments select the reservations page.
        assertEquals(DashboardPageType.RESERVATIONS, DashboardFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!).pageType)
        // Only one tabs entry remains, so returning to the tabs did not stack a second one.
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == R.id.tabs_fragment })

        // The hotel block's navigation followed by the art overview action must end on the hotel
        // picker.
        controller.navigate(router.resolveDestination(ReservationNavigationAction.HotelArt("AMS"), null, true).getOrNull()!!)
        controller.navigate(ArtNavigation.toArtOverview())
        assertEquals("RalreVanFragment", controller.screen())
    }

    @Test
    fun `the mandatory invoice step replaces the profile with the Italian invoice form and its municipality pick`() {
        val controller = controller(R.navigation.ixmeRenGraph)
        controller.navigate(ReservationDetailsOverviewDirections.toAction4())
        assertEquals("ProfileFragment", controller.screen())
        // popUpTo with inclusive true removes the reservation flow together with everything above
        // it, so the edit form replaces it on the stack; the assertion at 497 confirms this.
        controller.navigate(
            ProfileFragmentDirections.actionToEditProfile(
                addressType = AddressFormType.RALBELOR_ITALY_INVOICE,
                editType = EditProfileType.ADDRESS,
            ),
            NavOptions.Builder().setPopUpTo(R.id.currentReservationFlowFragment, true).build(),
        )
        assertEquals("EditProfileFragment", controller.screen())
        // The edit form's arguments must carry the Italian invoice address type that was passed
        // in.
        assertEquals(AddressFormType.RALBELOR_ITALY_INVOICE, EditProfileFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!).addressType)
        assertFalse(controller.currentBackStack.value.any { it.destination.id == R.id.currentReservationFlowFragment })
        // The municipality pick opens the generic selection with the invoice variant.
        controller.navigate(EditProfileActions.toValbeNex(ValbeNexType.ITALY_MUNICIPALITY_INVOICE))
        assertEquals("ValbeNexFragment", controller.screen())
    }

    @Test
    fun `the passport camera opens its help and the Italian data opens the generic selection`() {
        val controller = controller(R.navigation.ixmeRenGraph)
        controller.navigate(ReservationDetailsOverviewDirections.toAction6())
        controller.navigate(LandingNavigation.toPassportScanner())
        controller.navigate(PrivaVanCameraDirections.getStartAction())
        assertEquals("PrivaVanHelpFragment", controller.screen())

        // The Italy info screen is reached by destination id, without any action.
        controller.navigate(R.id.checkin_passport_italy_info)
        controller.navigate(PrivaVanItalyInfoDirections.toValbeNex(ValbeNexType.ITALY_MUNICIPALITY_BIRTH))
        assertEquals("ValbeNexFragment", controller.screen())
        // The selection type is read from the raw arguments under "valbeNexType".
        assertEquals(ValbeNexType.ITALY_MUNICIPALITY_BIRTH, controller.currentBackStackEntry!!.arguments!!.getSerializable("valbeNexType"))
    }

    @Test
    fun `the outlets list's action on the flow's menu event opens the menu`() {
        val controller = controller(R.navigation.nav_fnb)
        controller.navigate(ElbeBexNavigation.actionAllOutlets())
        // The menu is checked by destination id rather than by class name.
        assertEquals(R.id.menu_destination, controller.currentDestination!!.id)
    }

    @Test
    fun `the cancellation's confirmation returns to the reservation's details (J35)`() {
        val controller = controller(R.navigation.ixmeRenGraph)
        controller.navigate(ReservationDetailsOverviewDirections.toCancelBooking(38f))
        assertEquals("CheckinCancelReservationFragment", controller.screen())
        // CheckinCancelReservationFragment.navigateAfterCancel
        controller.popBackStack(ErrorCodes.cancelPopUpDestination, false)
        assertEquals("ReservationDetailsOverviewFragment", controller.screen())
    }
}

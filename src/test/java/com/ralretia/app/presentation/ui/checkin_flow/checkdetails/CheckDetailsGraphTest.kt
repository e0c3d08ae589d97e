/*
 * Runs the check-in navigation graph in a recording nav controller and moves through it with the
 * app's generated directions and action helpers. After each step it checks the current screen's
 * name. Every branch first pops back to the check details destination, so each route starts from
 * the same place. The last part follows the invoice address path and checks the back stack after a
 * popUpTo.
 */
package com.ralretia.app.presentation.ui.checkin_flow.checkdetails

import androidx.navigation.navOptions
import app.checkin4.Reservation
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Check details (first stay, J49): the check-in step opens the screen, which leads to a guest's form, the extras and the invoice address form. */
@RunWith(RobolectricTestRunner::class)
class CheckDetailsGraphTest {

    @Test
    fun `the check details step leads to the guest form, the extras and, through the profile, the invoice address form`() {
        val controller = recordingNavController(R.navigation.ixmeRenGraph)
        // The relation is whichever constant GuestRelation declares first; the call only needs
        // valid arguments to build the route.
        val guest = EditGuestData(ReservationID.Amadeus(42), "S1", 0, enumValues<Reservation.GuestRelation>().first(), newGuest = false)

        controller.navigate(ReservationDetailsOverviewDirections.toAction9())
        assertEquals("CheckinCheckDetailsFragment", controller.screen())
        // Each pair is a route from check details and the fragment it must reach.
        for ((route, name) in listOf(
            CheckinDetailsActions.editGuest(guest, 12.5f) to "EditGuestFragment",
            CheckinDetailsActions.manageExtras() to "AddExtrasFragment",
        )) {
            // With inclusive false, check details stays on the stack and everything above it is
            // removed.
            controller.popBackStack(R.id.checkin_check_details, false)
            controller.navigate(route)
            assertEquals(name, controller.screen())
        }

        // The invoice address card: the profile first, then the address form in its place, over the overview.
        controller.popBackStack(R.id.checkin_check_details, false)
        controller.navigate(CheckinDetailsActions.actionToProfile())
        assertEquals("ProfileFragment", controller.screen())
        // popUpTo the overview, not inclusive, removes the profile and check details entries
        // before the form is pushed, so the form sits directly on the overview.
        controller.navigate(
            ProfileFragmentDirections.actionToEditProfile(addressType = AddressFormType.RALBELOR_INVOICE, hotel = "AMS", editType = EditProfileType.ADDRESS),
            navOptions { popUpTo(R.id.reservationDetailsOverview) },
        )
        assertEquals("EditProfileFragment", controller.screen())
        // The filter drops the graph's own entry at the bottom of the stack, leaving only
        // destinations.
        assertEquals(
            listOf(R.id.reservationDetailsOverview, R.id.edit_profile_fragment),
            controller.currentBackStack.value.map { it.destination.id }.filter { it != R.navigation.ixmeRenGraph },
        )
    }
}

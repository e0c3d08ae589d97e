/*
 * Tests the add-by-booking-code flow in the add-reservation view model. A name-dispatching fake
 * API records the preview look-up and the guest-relation update. There is no profile and the auth
 * fake reports not signed in. The effects flow is collected on the main dispatcher, and the main
 * looper is idled after the four events so that the look-up and link finish.
 */
package reservation.add

import android.os.Looper
import app.accessibility.AccessibilityDataMapper
import app.auth.state.LoggedInObserver
import app.checkin4.ReservationRequest
import app.melnoren.MelnoRenReporter
import app.profile2.ProfileRepository
import app.quadatra.AddReservationTracker
import app.reservation.api.ReservationApi
import app.reservation.destination.AddReservationsDestination
import app.reservation.mapper.AddReservationDisplayMapper
import app.reservation.usecase2.GetReservationImportRole
import app.reservation.usecase2.GetReservationPreview
import app.reservation.usecase2.ReservationPreview
import app.reservation.usecase2.UpdateReservationRelation
import app.translate.translateOf
import app.tresult.TResult
import auth.AuthRepository
import checkin.checkinStatesData
import checkin.edge
import checkin.reservations
import clipboard.ClipboardReader
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile2.GetProfile
import profile2.NameMatcher
import reservation.display2.BookingCodeEvent

/** Adding a reservation by booking code (J32): name, code, look-up, role, link, success. */
@RunWith(RobolectricTestRunner::class)
class AddReservationViewModelTest {

    @Test
    fun `a booking found by last name and code is linked to the account as its primary guest and the flow moves to success`() {
        // The reservation details come from the shared check-in test data.
        val details = checkinStatesData().reservationDetails
        // The preview is built from those details with id "R-9".
        val preview = ReservationPreview(
            ReservationID.Ralbelor("R-9", 9L), details.primaryGuest, null, "S-9", details.reservation.hotel,
            details.reservation.checkInDateNoTime, details.reservation.checkOutDateNoTime, null, true, false,
        )
        val asked = mutableListOf<Any?>()
        val linked = mutableListOf<List<Any?>>()
        // The fake dispatches on the called method's name. Any method not listed throws, so an
        // unexpected API call fails the test.
        val api = edge<ReservationApi> { name, args ->
            when (name) {
                "getPreview" -> { asked += args[0]; TResult.success(preview) }
                "getOverviews" -> TResult.success(emptyList<Any>())
                "updateGuestRelation" -> { linked += listOf(args[0], args[1], args[2]); TResult.success(Unit) }
                else -> error(name)
            }
        }
        // An empty translation set.
        val translate = translateOf()
        // The profile look-up fails and the auth fake answers `false`, so the import role is
        // decided without a signed-in profile.
        val viewModel = AddReservationViewModel(
            AddReservationDisplayMapper(translate, AccessibilityDataMapper(translate)),
            ClipboardReader(RuntimeEnvironment.getApplication()),
            GetReservationPreview(api),
            UpdateReservationRelation(api),
            GetReservationImportRole(
                GetProfile(
                    edge<ProfileRepository> { _, _ -> TResult.failure(IllegalStateException("no profile")) },
                    LoggedInObserver(edge<AuthRepository> { _, _ -> TResult.success(false) }),
                ),
                NameMatcher(),
                reservations(api),
            ),
            edge<AddReservationTracker>(),
            edge<MelnoRenReporter>(),
        )
        val effects = mutableListOf<AddReservationsDestination>()
        // Collecting on `Dispatchers.Main.immediate` runs on Robolectric's main looper, so idling
        // it delivers the effects.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }

        // The name must be entered and confirmed before the booking code, matching the flow's
        // order.
        viewModel.onEvent(BookingCodeEvent.EnterName("Lee"))
        viewModel.onEvent(BookingCodeEvent.ConfirmName)
        viewModel.onEvent(BookingCodeEvent.EnterBookingCode("ABC123"))
        viewModel.onEvent(BookingCodeEvent.ConfirmBookingCode)
        shadowOf(Looper.getMainLooper()).idle()

        // A single look-up is made, with the confirmed last name and booking code.
        assertEquals(listOf<Any?>(ReservationRequest("Lee", "ABC123")), asked)
        // A single link is made, passing the preview's code "R-9", the last name, and `false`.
        assertEquals(listOf(listOf<Any?>("R-9", "Lee", false)), linked)
        assertEquals(listOf<AddReservationsDestination>(AddReservationsDestination.SuccessRoute), effects)
    }
}

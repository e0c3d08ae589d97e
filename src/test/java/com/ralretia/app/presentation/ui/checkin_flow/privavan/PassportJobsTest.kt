/*
 * Drives the passport steps of a check-in with the app's own view models taken from the signed-in
 * component. Each test signs in afresh and most load the same reservation into the check-in flow
 * view model. Its loaded states are then handed to the next view model: guest selection, landing,
 * hand entry, name verification or upload. Results arrive asynchronously, so reads go through
 * await, which waits for a non-null value; chip reads go through the shadowed IsoDep. Order
 * matters: the flow's states must be loaded before another view model receives them.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan

import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.checkin.step.CheckinData
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.tresult.getOrThrow
import com.ralretia.app.R
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.dashboard_feature.main.PassportChip
import com.ralretia.app.dashboard_feature.main.ShadowPassportIsoDep
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.ralretia.app.presentation.ui.checkin_flow.privavan.blocked.PassportBlockedFragment
import com.ralretia.app.presentation.ui.checkin_flow.privavan.scanner.PassportNfcActivity
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import navigation.recordingNavController
import navigation.screen
import passport.blocked.PassportBlockedViewModel
import privavan.guestselection.PassportGuestSelectionDisplay
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The passport steps of a check-in through the app's own view models and the stand-in backend
 * (stubs/backend/Passport.kt): pia@mail.example's stay at the Rome hotel asks for the guests' passports.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class, shadows = [ShadowPassportIsoDep::class])
class PassportJobsTest {

    @Test
    fun `J66 then J65 the Italian stay asks which guests show a passport, then the landing for the booker's own`() {
        // Completes check details, picks the guests who must show a passport, and then checks that
        // the landing is ready for the first guest.
        val component = signedIn("pia@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RP3701-1", 937011))
        val loaded = flow.checkinStatesLive.await()
        // Guest selection is OPEN after loading, so it is the next pending step once check details
        // is done.
        assertEquals(CheckinStatesState.OPEN, loaded.checkinStates.passportStateSelectGuests)
        flow.completeSteps(IxmeRenStep.CHECK_DETAILS)
        // Polls until the flow's states show check details as DONE; earlier values are skipped.
        val checked = await { flow.checkinStatesLive.value?.takeIf { it.checkinStates.checkinDetailsState == CheckinStatesState.DONE } }
        assertEquals(IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION, CheckinData().getPendingStep(checked.checkinStates, IxmeRenStep.CHECK_DETAILS))

        val selection = component.passportGuestSelectionViewModel()
        selection.initialize(checked)
        val display = await { selection.state.value as? PassportGuestSelectionDisplay.Display }
        // The selector starts at two guests for this reservation.
        assertEquals(2, display.guestsSelector.initialNumber)
        // Started undispatched on Unconfined, the collector already waits on the first event
        // before the button is clicked below.
        val chosen = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { selection.statesEvents.first() }
        display.guestsSelector.onUpdate(2)
        display.onPrimaryButtonClick()
        // Waits until the deferred has completed, then getCompleted reads its value without
        // suspending.
        val states = await { chosen.takeIf { it.isCompleted } }.getCompleted()
        // With two guests chosen, the second guest still needs a passport and no child does.
        assertEquals(CheckinStatesState.OPEN to CheckinStatesState.NOT_NEEDED, states.passportStateSecondaryGuest to states.passportStateChild)

        flow.completePassportGuestSelection(states)
        val selected = await { flow.checkinStatesLive.value?.takeIf { it.checkinStates.passportStateSelectGuests == CheckinStatesState.DONE } }
        // With selection DONE, the next pending step is the primary guest's passport.
        assertEquals(IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST, CheckinData().getPendingStep(selected.checkinStates, IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION))
        val landing = component.privaVanLandingViewModel()
        landing.setCheckinStates(selected)
        // The landing's description must be the primary guest's name from the loaded reservation.
        landing.checkForNfc()
        assertEquals("Pia Conti", landing.getDisplay().await().description)
    }
    @Test
    fun `J68 hand entry after a skipped scan shows the validator's messages, then hands the scanner the zone's values`() {
        val component = signedIn("pia@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RP3701-1", 937011))
        val loaded = flow.checkinStatesLive.await()
        val camera = component.privaVanCameraViewModel()
        camera.skipScan()
        // A skipped scan yields no document number, so the hand entry starts empty.
        val skipped = camera.result.await()
        assertEquals(null, skipped.documentNumber)

        val input = component.privaVanInputViewModel()
        input.updateState(loaded, skipped.documentNumber, null, null)
        // The first navigation state must exist before the fields are set, or the setters have no
        // state to update.
        input.navigation.await()
        input.setDocumentNumber(" ")
        // A single space counts as empty and gets the required message.
        val blank = await { input.navigation.value?.takeIf { it.documentNumber == " " } }
        assertEquals("This field is required.", blank.documentNumberValidationResult?.errorMessage)
        input.setDocumentNumber("ya1234567")
        await { input.navigation.value?.takeIf { it.documentNumber == "ya1234567" } }
        input.setBirthDate(GregorianCalendar(1990, Calendar.MAY, 4))
        await { input.navigation.value?.birthDate }
        // Today's date as expiry counts as expired, and the button stays disabled.
        input.setExpirationDate(Calendar.getInstance())
        val expired = await { input.navigation.value?.takeIf { it.expirationDateValidationResult != null } }
        assertEquals("This passport has expired.", expired.expirationDateValidationResult?.errorMessage)
        assertFalse(expired.buttonEnabled)
        input.setExpirationDate(GregorianCalendar(2031, Calendar.MARCH, 7))
        assertEquals(true, await { input.navigation.value?.buttonEnabled?.takeIf { it } })
        input.updateDisplay()
        val toScanner = input.display.await()
        // Display values are upper-cased and given as two-digit year, month and day: 4 May 1990
        // becomes 900504 and 7 March 2031 becomes 310307.
        assertEquals(listOf("YA1234567", "900504", "310307"), listOf(toScanner.documentNumber, toScanner.birthDate, toScanner.expirationDate))
    }

    @Test
    fun `J69 and J12 the chip read with the hand entry's zone, then the Italian stay's name check, which blocks another's passport`() {
        val component = signedIn("pia@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RP3701-1", 937011))
        val loaded = flow.checkinStatesLive.await()
        // The zone extras repeat the hand entry's output, which the activity uses to open the
        // chip.
        val zone = Intent().putExtra("extra_document_number", "YA1234567").putExtra("extra_expiry_date", "310307").putExtra("extra_date_of_birth", "900504")
        // Each read sets the shared chip first, starts the NFC activity with a fresh copy of the
        // zone intent, and delivers a tag-discovered intent. It then waits for the passport in the
        // activity's result intent.
        fun read(surname: String): Passport {
            PassportChip.held = PassportChip("YA1234567", "900504", "310307", surname, "PIA")
            val nfc = Robolectric.buildActivity(PassportNfcActivity::class.java, Intent(zone)).setup()
            nfc.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, PassportChip.tag()))
            return await { shadowOf(nfc.get()).resultIntent?.getSerializableExtra("passport_result") as? Passport }
        }
        val passport = read("CONTI")
        assertEquals(listOf("YA1234567", "CONTI", "PIA", "ITA"), listOf(passport.documentNumber, passport.lastName, passport.firstName, passport.nationality))
        val check = component.privaVanNameVerificationViewModel()
        check.setScanData(loaded)
        // The surname read from the chip matches the reservation, so the passport is accepted.
        check.onPassport(passport)
        assertEquals(passport, check.passport.await())

        // With another surname, a verification event is sent and the accepted passport stays the
        // first one.
        check.onPassport(read("ROSSI"))
        check.verificationEvents.await()
        assertEquals(passport, check.passport.value)
    }

    @Test
    fun `J72 the blocked passport's close leaves the passport step for the check-in's overview`() {
        // The component is not needed here; the call only signs in.
        signedIn("pia@mail.example")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The controller is bound to the activity so it can be attached to the fragment's view
        // below.
        val controller = recordingNavController(R.navigation.ixmeRenGraph, activity)
        controller.navigate(ReservationDetailsOverviewDirections.toAction5())
        val blocked = PassportBlockedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, blocked).commitNow()
        // The fragment's view finds its nav controller through the view, so this makes its
        // navigation go to the recording controller.
        Navigation.setViewNavController(blocked.requireView(), controller)

        // The view model's state arrives asynchronously; its close callback is nullable and must
        // be set.
        await { ViewModelProvider(blocked)[PassportBlockedViewModel::class.java].state.value }.onCloseButtonClicked!!()
        // Draining the main looper lets the navigation posted by the close take effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ReservationDetailsOverviewFragment", controller.screen())
    }

    @Test
    fun `J70 an upload tapped before the check-in's data is there leaves no spinner running`() {
        val upload = signedIn("pia@mail.example").privaVanUploadViewModel()
        upload.onUploadPassportClick()
        // A null uploadInProgress counts as not running.
        assertFalse(upload.uploadInProgress.value ?: false)
    }
}

/*
 * Tests which ways into the room `QrCodeViewModel` offers after check-in. `keyViewModel` builds it
 * over fakes. The reservation API returns the data's own reservation details, the `ReminderStore`
 * edge answers `true` to every call, and the check-in repository answers only the key card feature
 * flag. `keyScreen` feeds QR text and the states data, runs the main looper, and returns the last
 * button state. The tests vary the hotel's key modes, its excluded rooms and the feature flag, and
 * the last one checks the NFC dialog's button texts.
 */
package checkin.qrcode

import android.os.Looper
import app.checkin.CheckinTracking
import app.checkin.qrcode.QrCodeText
import app.checkin3.CheckinStatesProvider
import app.checkin4.CheckinStatesData
import app.hotel4.CheckInKeyMode
import app.keycard.domain.KeyCardCheckUseCase
import app.mobilekey.usecase.IsMobileKeyAvailable
import app.privavan.IsPrivaVanEnabled
import app.privavan.PassportRequirementsMet
import app.privavan.PassportScannedCheck
import app.privavan.PrivaVanRequired
import app.privavan.ReservationScanChecker
import app.reminder.ReminderStore
import app.reservation.api.ReservationApi
import app.reservation.checkin.ReservationCheckInRepository
import app.reservation.usecase2.GetReservationDetails
import app.roomusecase.RoomMobileKeySupport
import app.translate.Translate
import app.translate.translateOf
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import checkin.reservations
import checkin.tracking2.CheckinQrTracking
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.assignroomsuccess.model.SupportsKeyDisplay
import androidx.navigation.ActionOnlyNavDirections
import mapper.QrCodeMapper
import nfcdialog.NfcDialogText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reservation2.VoucherSync
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable

/** The key screen after check-in (J62): which ways into room 101 it offers, by hotel and room. */
@RunWith(RobolectricTestRunner::class)
class QrCodeViewModelTest {

    /**
     * With `translateOf()` and no entries, the tests expect raw keys such as
     * `keycard_confirmation.title` to come back as titles.
     */
    private fun keyViewModel(data: CheckinStatesData, mobileKeyFeature: Boolean, nfcOn: Boolean = true, translate: Translate = translateOf()): QrCodeViewModel {
        // The Ralbelor reservation endpoint answers with the same reservation that the flow holds.
        val api = edge<ReservationApi> { name, _ ->
            if (name == "fetchReservationDetails") TResult.success(data.reservationDetails) else error(name)
        }
        // One `GetReservationDetails` over the same fake API serves both `RoomMobileKeySupport`
        // and `PrivaVanRequired`, while `reservations(api)` reads that API too.
        val getReservationDetails = GetReservationDetails(edge<VoucherSync>(), api, RegisterVouchersIfAvailable(edge<VoucherService>()))
        // The phone can read key cards; the Ralbelor key card feature is on or off.
        val nfc = edge<ReminderStore> { _, _ -> true }
        // Only `isKeyCardFeatureEnabled` is answered, with `mobileKeyFeature`; any other call
        // throws.
        val keyCards = edge<ReservationCheckInRepository> { name, _ ->
            if (name == "isKeyCardFeatureEnabled") mobileKeyFeature else error(name)
        }
        return QrCodeViewModel(
            QrCodeMapper(translate),
            KeyCardCheckUseCase(nfc),
            IsMobileKeyAvailable(keyCards),
            RoomMobileKeySupport(getReservationDetails),
            PassportRequirementsMet(
                PrivaVanRequired(getReservationDetails),
                PassportScannedCheck(edge()),
                ReservationScanChecker(edge()),
                reservations(api),
                CheckinStatesProvider(edge()),
            ),
            edge<CheckinTracking>(),
            edge<CheckinQrTracking>(),
            IsPrivaVanEnabled(edge { _, _ -> nfcOn }),
            translate,
        )
    }

    /**
     * `state` keeps only the latest `buttonState`, and `!!` fails the test if none was emitted by
     * the time the looper is idle.
     */
    private fun keyScreen(data: CheckinStatesData, mobileKeyFeature: Boolean): SupportsKeyDisplay {
        val viewModel = keyViewModel(data, mobileKeyFeature)
        var state: SupportsKeyDisplay? = null
        viewModel.buttonState.observeForever { state = it }
        viewModel.setQrCodeText(QrCodeText())
        viewModel.initialize(data, isSecondCard = false, fromMobileKey = false)
        // Runs the work that `initialize` posted to the main thread so that `buttonState` gets its
        // value.
        shadowOf(Looper.getMainLooper()).idle()
        return state!!
    }

    @Test
    fun `both keys are offered only where the hotel, the feature and the room allow them`() {
        // The hotel offers both key kinds, so the feature flag and the room decide the rest.
        val both = listOf(CheckInKeyMode.KEY_CARD, CheckInKeyMode.MOBILE_KEY)

        val open = keyScreen(checkinStatesData(keyModes = both), mobileKeyFeature = true)
        // Hotel, feature and room all allow both keys, so both buttons show and the travel
        // document screen stays closed.
        assertEquals(Triple(true, true, false), Triple(open.showKeycard, open.showMobileKey, open.openTravelDocAndHideFooter))
        assertEquals("keycard_confirmation.title", open.title)

        val featureOff = keyScreen(checkinStatesData(keyModes = both), mobileKeyFeature = false)
        // With the feature off, only the mobile key disappears.
        assertEquals(true to false, featureOff.showKeycard to featureOff.showMobileKey)

        // The range `100..110` contains the fixture's room `101`, so the mobile key is hidden
        // while the key card stays.
        val roomExcluded = keyScreen(checkinStatesData(keyModes = both, excludedRooms = listOf(100..110)), mobileKeyFeature = true)
        assertEquals(true to false, roomExcluded.showKeycard to roomExcluded.showMobileKey)
    }

    @Test
    fun `a hotel without app keys sends the guest to the desk with the travel documents`() {
        // No key modes at the hotel, even with the feature on.
        val none = keyScreen(checkinStatesData(keyModes = emptyList()), mobileKeyFeature = true)

        assertEquals(false to false, none.showKeycard to none.showMobileKey)
        assertEquals(true, none.openTravelDocAndHideFooter)
        assertEquals("reservation_qr.no_app_checkin.title", none.title)
        // Both the title and the body switch to the no-app check-in keys.
        assertEquals("reservation_qr.no_app_checkin.body", none.message)
    }

    @Test
    fun `without NFC a key button asks to turn it on, with the decline button's own text`() {
        // Three texts are given, but the expected dialog uses `Settings` for the accept button, so
        // `Turn on` goes unused.
        val texts = translateOf("checkin.mobilekey.nfc_settings" to "Settings", "checkin.mobilekey.nfc_yes" to "Turn on", "checkin.mobilekey.nfc_no" to "No")
        // `nfcOn = false` becomes every answer of the edge given to `IsPrivaVanEnabled`.
        val viewModel = keyViewModel(checkinStatesData(), mobileKeyFeature = true, nfcOn = false, translate = texts)
        var dialog: NfcDialogText.Checkin? = null
        viewModel.nfcDialog.observeForever { dialog = it }
        // Asking for access is what triggers the NFC dialog here.
        viewModel.navigateAccess(ActionOnlyNavDirections(1))
        shadowOf(Looper.getMainLooper()).idle()
        // The pair expected is (`Settings`, `No`): the accept button takes the settings text,
        // while the decline button keeps its own.
        assertEquals("Settings" to "No", dialog?.enableNfcYes to dialog?.enableNfcNo)
    }
}

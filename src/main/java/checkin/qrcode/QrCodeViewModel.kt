/*
 * Builds the state for a check-in QR code screen: which key options (mobile key, key card) to
 * offer, which title and body text to show, and the NFC dialog and navigation events, all sent out
 * through LiveData. initialize stores the check-in data and flags, and setQrCodeText stores the
 * text; each then calls doChecks, which does nothing until both are present and a room is
 * assigned, so the two calls may come in either order. doChecks derives the key support flags in
 * checkForMobileKey, which calls updateAccessState to post the button state and record tracking,
 * and then posts the mapped reservation details.
 */
package checkin.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.CheckinTracking
import app.checkin.qrcode.QrCodeText
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetails
import app.common.extension.onSuccessAsync
import app.hotel4.CheckInKeyMode
import app.keycard.domain.KeyCardCheckUseCase
import app.mobilekey.usecase.IsMobileKeyAvailable
import androidx.navigation.NavDirections as Directions
import app.privavan.IsPrivaVanEnabled
import app.privavan.PassportRequirementsMet
import app.roomusecase.RoomMobileKeySupport
import app.translate.Translate
import app.tresult.getOrDefault
import app.tresult.onFailure
import app.tresult.onSuccess
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.assignroomsuccess.model.SupportsKeyDisplay as ButtonState
import checkin.tracking2.CheckinQrTracking
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.logger.Logger as Logger2
import mapper.QrCodeMapper
import nfcdialog.NfcDialogText
import nfcdialog.toAsync
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.model.QrCodeDisplay as QrCodeDetails

class QrCodeViewModel(
    private val qrCodeMapper: QrCodeMapper,
    private val keyCardSupported: KeyCardCheckUseCase,
    private val mobileKeySupported: IsMobileKeyAvailable,
    private val roomMobileKeySupport: RoomMobileKeySupport,
    private val passportRequirementsMet: PassportRequirementsMet,
    private val checkinTracker: CheckinTracking,
    private val qrCodeScanTracker: CheckinQrTracking,
    private val isNFCEnabled: IsPrivaVanEnabled,
    private val translateLSModel: Translate
) : ViewModel() {
    private val mutableDetails = MutableLiveData<QrCodeDetails>()
    val details: LiveData<QrCodeDetails> = mutableDetails

    private val mutableQrCodeText = MutableLiveData<QrCodeText>()
    val qrCodeText: LiveData<QrCodeText> = mutableQrCodeText

    private val mutableButtonState = MutableLiveData<ButtonState>()
    val buttonState: LiveData<ButtonState> = mutableButtonState

    private val mutableDirections: MutableLiveData<Directions> = SingleLiveEvent()
    val directions: LiveData<Directions> = mutableDirections

    private val mutableNfcDialog = SingleLiveEvent<NfcDialogText.Checkin>()
    val nfcDialog: LiveData<NfcDialogText.Checkin> = mutableNfcDialog

    private val mutableNavigateAccess = SingleLiveEvent<Unit>()
    val navigateAccessEvent: LiveData<Unit> = mutableNavigateAccess

    /**
     * Stays null until initialize runs; while it is null, doChecks returns without posting
     * anything.
     */
    private var checkinStatesData: CheckinStatesData? = null
    private var isSecondCard = false
    private var fromMobileKey = false

    fun initialize(
        checkinStatesData: CheckinStatesData,
        isSecondCard: Boolean,
        fromMobileKey: Boolean
    ) {
        this.checkinStatesData = checkinStatesData
        this.isSecondCard = isSecondCard
        this.fromMobileKey = fromMobileKey
        // Tracking fires on every initialize call, even when doChecks later returns early for lack
        // of text.
        checkinTracker.trackLastStep()
        doChecks()
    }

    // Check for nfc first, then check access.
    fun navigateAccess(directions: Directions) {
        if (isNFCEnabled.isScanningEnabled()) {
            mutableDirections.postValue(directions)
        } else {
            viewModelScope.launch {
                getNfcAccess()
            }
        }
    }

    fun setQrCodeText(qrCodeText: QrCodeText) {
        // Uses setValue rather than postValue, so callers must be on the main thread, as LiveData
        // requires.
        this.mutableQrCodeText.value = qrCodeText
        doChecks()
    }

    fun onNfcReady() {
        if (isNFCEnabled.isScanningEnabled()) {
            mutableNavigateAccess.postValue(Unit)
        }
    }

    /**
     * Posts the button state first and then records the QR tracking event, passing whether the
     * primary guest's passport step was skipped.
     */
    private fun updateAccessState(
        mobileKeyEnabled: Boolean,
        keyCardEnabled: Boolean,
        noAppCheckInAllowed: Boolean,
        qrCodeText: QrCodeText
    ) {
        postQrCodeState(
            qrCodeText,
            mobileKeyEnabled,
            keyCardEnabled,
            noAppCheckInAllowed
        )
        val passportStatePrimaryGuest = checkinStatesData?.checkinStates?.passportStatePrimaryGuest
        val passportSkipped = passportStatePrimaryGuest == CheckinStatesState.SKIPPED
        qrCodeScanTracker.trackCheckinQrCode(
            passportSkipped,
            mobileKeyEnabled,
            keyCardEnabled
        )
    }

    private fun postQrCodeState(
        qrCodeText: QrCodeText?,
        mobileKeyEnabled: Boolean,
        keyCardEnabled: Boolean,
        noAppCheckInAllowed: Boolean
    ) {
        // The second-card case wins over everything else. For example, isSecondCard true and
        // fromMobileKey false gives the second key card title even when both keys are enabled.
        // With neither key enabled and no-app check-in disallowed, the scan QR title is used.
        val title = when {
            isSecondCard && !fromMobileKey -> qrCodeText?.activateSecondKeyCardTitle
            !mobileKeyEnabled && !keyCardEnabled -> {
                if (noAppCheckInAllowed) qrCodeText?.noAppCheckInTitle else qrCodeText?.scanQrTitle
            }

            else -> qrCodeText?.activateKeyCardTitle
        }

        val body = if (noAppCheckInAllowed) qrCodeText?.noAppCheckInBody else qrCodeText?.scanQrBody
        // A passport is flagged as required only when neither key is offered and the check on the
        // check-in states passes. Missing states give false.
        val passportRequired = checkinStatesData?.checkinStates?.let {
            TorbeRoScrollHandler.requiresPassport(it) && !mobileKeyEnabled && !keyCardEnabled
        } ?: false
        ButtonState(
            title = title,
            message = body,
            showMobileKey = mobileKeyEnabled,
            showKeycard = keyCardEnabled,
            passportRequired = passportRequired,
            openTravelDocAndHideFooter = noAppCheckInAllowed
        ).run {
            mutableButtonState.postValue(this)
        }
    }

    private suspend fun checkForMobileKey(
        reservationDetails: ReservationDetails,
        roomNumber: String,
        qrCodeText: QrCodeText
    ) {
        val keyModes = reservationDetails.hotelDetails.checkInOutConfiguration.roomAccessOptions
        val isKeyCardAllowed = keyModes.contains(CheckInKeyMode.KEY_CARD)
        val isMobileKeyAllowed = keyModes.contains(CheckInKeyMode.MOBILE_KEY)
        val reservationId = reservationDetails.reservation.identifier
        // If the passport lookup fails, it counts as not met, which turns off both key options
        // below.
        val passportRequirementsMet = passportRequirementsMet(reservationId).getOrDefault(false)

        // Mobile key support requires key card support. For example, if roomAccessOptions holds
        // only MOBILE_KEY, isKeyCardAllowed is false, so both flags end up false and
        // noAppCheckInAllowed is false too. An empty options list makes noAppCheckInAllowed true.
        val keyCardSupported =
            passportRequirementsMet && keyCardSupported.checkKeyCard() && isKeyCardAllowed
        val mobileKeySupported =
            keyCardSupported && mobileKeySupported(reservationId) && isMobileKeyAllowed
        val noAppCheckInAllowed = !isKeyCardAllowed && !isMobileKeyAllowed

        when {
            // Arriving from the mobile key flow always hides the mobile key option, whatever
            // support was found.
            fromMobileKey -> {
                updateAccessState(
                    false,
                    keyCardSupported,
                    noAppCheckInAllowed,
                    qrCodeText
                )
            }

            !mobileKeySupported -> {
                updateAccessState(
                    false,
                    keyCardSupported,
                    noAppCheckInAllowed,
                    qrCodeText
                )
            }

            else -> {
                // The room-level lookup decides the mobile key flag. If it fails, the error is
                // logged and the screen falls back to a key-card-only state, so a button state is
                // still posted.
                roomMobileKeySupport(roomNumber, reservationId)
                    .onSuccessAsync {
                        updateAccessState(
                            it,
                            keyCardSupported,
                            noAppCheckInAllowed,
                            qrCodeText
                        )
                    }
                    .onFailure {
                        Logger2.logger.e(it)
                        updateAccessState(
                            false,
                            keyCardSupported,
                            noAppCheckInAllowed,
                            qrCodeText
                        )
                    }
            }
        }
    }

    private fun doChecks() {
        // Each call starts a separate coroutine, and earlier ones are not cancelled. Because of
        // this, initialize and setQrCodeText together can post the same states twice.
        viewModelScope.launch {
            val qrCodeText: QrCodeText = mutableQrCodeText.value ?: return@launch
            val checkinStatesData: CheckinStatesData = checkinStatesData ?: return@launch
            val roomNumber = checkinStatesData.assignedRoom ?: return@launch
            val reservationDetails: ReservationDetails = checkinStatesData.reservationDetails
            // The mapped details are posted only after checkForMobileKey has returned.
            checkForMobileKey(reservationDetails, roomNumber, qrCodeText)
            qrCodeMapper.map(reservationDetails, roomNumber).run {
                mutableDetails.postValue(this)
            }
        }
    }

    private suspend fun getNfcAccess() {
        // If the translation fails, the error is only logged and no NFC dialog event is posted.
        translateLSModel.translateModel(NfcDialogText.Checkin().toAsync())
            .onSuccess { mutableNfcDialog.postValue(it as NfcDialogText.Checkin) }
            .onFailure { Logger2.logger.e(it) }
    }
}

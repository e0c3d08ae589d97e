/*
 * Drives an NFC key card check-in screen. showLanding checks whether scanning is supported and
 * starts collecting discovered cards, and each discovery stops the scan and takes a valid or an
 * invalid path. On the first-card path a valid card is checked in and then linked to the room. On
 * the second-card or mobile-key path it is linked without check-in, and linking retries with a 2 s
 * pause before each attempt. Every step posts a display built by the factories to one LiveData,
 * and failures save a reminder type. updateCheckinState must run first, because it stores the
 * reservation that every path reads.
 */
package checkin.keycard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import livedata.SingleLiveEvent

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.checkin4.CheckinStatesData
import app.checkin4.Reservation
import app.checkin4.hasMultipleRooms
import checkinout.usecase.CheckInUseCase
import app.checkin.CheckinTracking
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.keycard.domain.KeyCardAvailabilityUseCase
import app.keycard.domain.LinkKeyCardToRoomUseCase
import app.keycard.domain.ObserveKeyCardUseCase
import app.keycard.domain.SaveKeyCardTypeUseCase
import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardDisplay as KeyCardDisplay
import factory2.CheckinKeyCardDisplayFactories
import app.keycard2.KeyCardReminderType
import app.keycard.KeycardCompleteToast
import app.keycard.navigation.KeycardTracking
import app.logger.Logger as AppLogger
import app.passport6.CollectPassportBadge
import app.privavan.PassportScannedCheck
import app.reservation.usecase2.GetReservationDetails
import app.common.extension.exceptionOrNull
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.obletec.FlowErrorTracking
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CheckinKeyCardViewModel(
    private val scanningSupported: KeyCardAvailabilityUseCase,
    private val observeKeyCardDiscovery: ObserveKeyCardUseCase,
    internal val checkIn: CheckInUseCase,
    private val checkinTracker: CheckinTracking,
    private val linkKeyCardToRoom: LinkKeyCardToRoomUseCase,
    internal val displayFactories: CheckinKeyCardDisplayFactories,
    internal val passportScanned: PassportScannedCheck,
    internal val tracker: KeycardTracking,
    internal val ixmeRenErrorTracker: FlowErrorTracking,
    internal val setKeyCardErrorReminder: SaveKeyCardTypeUseCase,
    internal val collectPassportBadge: CollectPassportBadge,
    internal val keyCardToastMapper: KeycardCompleteToast,
    private val getReservationDetails: GetReservationDetails,
) :
    ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only in updateCheckinState; while it is null, a valid card leads to the general error
     * display instead of a link.
     */
    private var reservation: Reservation? = null
    /**
     * Remembers the last valid card so retryCheckInAndLinkKey can replay it without a new scan.
     */
    internal var keyCardKey: Long? = null
    internal var pendingScanAttempts = 0
    /**
     * Counts invalid reads across scans; it is cleared only when a different reservation arrives.
     */
    private var invalidAttempts = 0
    internal var linkAttempts = 0
    /**
     * Starts as true but is overwritten on every updateCheckinState call.
     */
    internal var isSecondCard = true
    internal var fromMobileKey: Boolean = false
    private var isKeyCardLinked: Boolean = false
    /**
     * Holds the single running discovery collection so it can be cancelled before a new one starts
     * or when a card is found.
     */
    private var scanJob: Job? = null

    private val checkinDisplay = MutableLiveData<KeyCardDisplay>()
    val checkinDisplayState = checkinDisplay as LiveData<KeyCardDisplay>
    private val secondCardPending = MutableLiveData<Boolean>()
    val secondCardPendingState = secondCardPending as LiveData<Boolean>
    private val scanning = MutableLiveData<Boolean>()
    val scanningState = scanning as LiveData<Boolean>
    /**
     * Posted true after a second card links and false after a first card links;
     * refreshSecondCardPending turns this into the pending flag.
     */
    internal val keyCardReadyEvent = SingleLiveEvent<Boolean>()
    val keyCardReadyState: LiveData<Boolean> = keyCardReadyEvent
    internal val toastEvent = SingleLiveEvent<String>()
    val toastMessage: LiveData<String> = toastEvent

    private fun addSecondKeyCard(
        reservation: Reservation,
        key: Long
    ) {
        viewModelScope.launch {
            // Combined with the 2 s pause inside linkKeyCard, the first link attempt begins about
            // 4 s after this coroutine starts.
            delay(2000)
            linkKeyCard(reservation.identifier, key, second = true)
                .onSuccess { scanning.postValue(false) }
                .onSuccessAsync { publishDisplay(displayFactories.createSuccessDisplay()) }
                .onSuccessAsync { keyCardReadyEvent.postValue(true) }
                .onFailureAsync {
                    ixmeRenErrorTracker.reportKeycardError(it)
                    // A failed second-card link saves FINAL_SECOND, unlike the first-card path,
                    // which saves CHECK_IN.
                    setKeyCardErrorReminder.saveKeyCardType(KeyCardReminderType.FINAL_SECOND, reservation.identifier)
                    publishDisplay(displayFactories.createGeneralErrorDisplay())
                }
                .onFailure(AppLogger::log)
        }
    }

    internal fun linkKeyCardInBackground(
        reservation: Reservation,
        key: Long
    ) {
        viewModelScope.launch {
            // Linking starts only after check-in succeeds. A check-in failure is reported as a
            // general error and a link failure as a keycard error, and both save the CHECK_IN
            // reminder.
            checkIn.checkIn(reservation.identifier)
                .onSuccess {
                    scanning.postValue(false)
                }
                .onSuccessAsync {
                    linkKeyCard(reservation.identifier, key, second = false)
                        .onSuccessAsync {
                            publishDisplay(displayFactories.createSuccessDisplay())
                            // Marks the linked first card as ready with false. refreshSecondCardPending
                            // reads this, so no second card is reported as pending.
                            keyCardReadyEvent.postValue(false)
                        }
                        .onFailureAsync {
                            ixmeRenErrorTracker.reportKeycardError(it)
                            setKeyCardErrorReminder.saveKeyCardType(
                                KeyCardReminderType.CHECK_IN,
                                reservation.identifier
                            )
                            publishDisplay(displayFactories.createGeneralErrorDisplay())
                        }
                        .onFailure(AppLogger::log)
                }
                .onFailureAsync {
                    ixmeRenErrorTracker.reportGeneralError(it)
                    setKeyCardErrorReminder.saveKeyCardType(
                        KeyCardReminderType.CHECK_IN,
                        reservation.identifier
                    )
                    publishDisplay(displayFactories.createGeneralErrorDisplay())
                }
                .onFailure(AppLogger::log)
        }
    }

    /**
     * A failure with one of these three codes ends the retries at once; any other code, or no
     * code, is retried.
     */
    private fun ErrorCode.isNonRetryableKeyCardError(): Boolean {
        return this == ErrorCode.KEYCARD_TIME_OR_AMOUNT_LIMIT_REACHED
                || this == ErrorCode.KEYCARD_IN_USE
                || this == ErrorCode.KEYCARD_INVALID_CODE
    }

    // Retries the link until it succeeds, 12 attempts are reached or the error is not retryable
    internal suspend fun linkKeyCard(
        reservationId: ReservationID,
        key: Long,
        retry: Int = 1,
        second: Boolean
    ): TResult<Unit> {
        // The pause comes before every attempt, including the first, so twelve failed attempts
        // take at least 24 s.
        delay(timeMillis = 2000L)
        val result = linkKeyCardToRoom.linkKeyCard(reservationId, key)
            .onSuccess { _ ->
                if (!second) {
                    // Tracking records the attempt number only when a link succeeds, for example 3
                    // if the third try worked.
                    tracker.trackKeyCardLinkAttempts(retry, secondKey = false)
                } else tracker.trackKeyCardLinkAttempts(retry, secondKey = true)
            }

        // Null both on success and when the failure is not an ApiException, so such failures are
        // always retried.
        val errorCode = ((result.exceptionOrNull() as? ApiException)?.error)
        // Example: KEYCARD_IN_USE on attempt 3 returns after about 6 s, while a timeout without an
        // ApiException keeps recursing until retry reaches 12.
        return when {
            result.isSuccess() -> result
            retry == 12 -> result
            errorCode == null -> linkKeyCard(reservationId, key, retry + 1, second)
            errorCode.isNonRetryableKeyCardError() -> result
            else -> linkKeyCard(reservationId, key, retry + 1, second)
        }
    }

    private fun onInvalidKeyCardDiscovered() {
        viewModelScope.launch {
            invalidAttempts++
            publishDisplay(displayFactories.createBeforeLoadingDisplay())
            // Posting the before-loading display and the next display back to back could collapse
            // into one delivery, because postValue only keeps the latest pending value; the short
            // pause lets the first display reach observers.
            delay(timeMillis = 50L)
            // With MAX_KEY_CARD_ATTEMPTS at 8, this limit is 2. The first two invalid reads show
            // the retry display, and the third and later ones show the general error.
            if (invalidAttempts <= MAX_KEY_CARD_ATTEMPTS / 4) {
                publishDisplay(displayFactories.createScanRetryDisplay())
                val reminder =
                    if (isSecondCard) KeyCardReminderType.TRY_AGAIN_SECOND else KeyCardReminderType.CHECK_IN_TRY_AGAIN
                setKeyCardErrorReminder.saveKeyCardType(reminder, reservation?.identifier)
            } else {
                publishDisplay(displayFactories.createGeneralErrorDisplay())
                val reminder =
                    if (isSecondCard) KeyCardReminderType.FINAL_SECOND else KeyCardReminderType.CHECK_IN
                setKeyCardErrorReminder.saveKeyCardType(reminder, reservation?.identifier)
            }
        }
    }

    internal fun onKeyCardDiscovered(keyCard: TResult<Long>) {
        // Stopping the scan first means no further cards arrive while this one is handled;
        // scanning resumes only through showLanding.
        cancelScan()
        keyCard
            .onSuccess { onValidKeyCardDiscovered(keyCard = it) }
            .onFailure { onInvalidKeyCardDiscovered() }
            .onFailure(AppLogger::log)
    }

    internal fun onValidKeyCardDiscovered(keyCard: Long) {
        viewModelScope.launch {
            keyCardKey = keyCard
            publishDisplay(displayFactories.createBeforeLoadingDisplay())

            delay(timeMillis = 50L)
            val r = reservation
            if (r != null) {
                // fromMobileKey sends even a first card down the second-card path, which skips
                // check-in.
                if (isSecondCard || fromMobileKey) {
                    publishDisplay(displayFactories.createLoadingKeyCardDisplay())
                    addSecondKeyCard(r, keyCard)
                } else {
                    publishDisplay(displayFactories.createLoadingCheckinDisplay())
                    linkKeyCardInBackground(r, keyCard)
                }
            } else {
                publishDisplay(displayFactories.createGeneralErrorDisplay())
                setKeyCardErrorReminder.saveKeyCardType(
                    KeyCardReminderType.CHECK_IN,
                    reservation?.identifier
                )
            }
        }
    }

    /**
     * Called only when the reservation identifier changes, so repeated scans for the same
     * reservation keep their invalid count.
     */
    private fun resetCounters() {
        linkAttempts = 0
        invalidAttempts = 0
        pendingScanAttempts = 0
    }

    internal fun publishDisplay(display: KeyCardDisplay) {
        // postValue can be called from any thread, and several posts made before the main thread
        // runs deliver only the last one.
        checkinDisplay.postValue(display)
    }

    private fun cancelScan() {
        scanJob?.cancel()
        scanning.postValue(false)
    }

    private suspend fun scanForKeyCards() {
        scanning.postValue(true)
        publishDisplay(displayFactories.createScanningDisplay())
        // Cancelling the previous collection keeps at most one collector attached to the discovery
        // flow.
        scanJob?.cancel()
        scanJob = observeKeyCardDiscovery.observeKeyCards()
            .catch {
                AppLogger.log(it)
                scanning.postValue(false)
                publishDisplay(displayFactories.createGeneralErrorDisplay())
            }
            .onEach { onKeyCardDiscovered(it) }
            .launchIn(viewModelScope)
    }

    fun retryNfcScan() {
        // value reflects only posts already delivered on the main thread; a rescan happens only
        // when the shown display's main button carries the NFC action.
        checkinDisplay.value?.let { display ->
            if (display.buttonMain?.action == KeyCardAction.NFC) {
                showLanding()
            }
        }
    }

    fun updateCheckinState(
        checkinStatesData: CheckinStatesData,
        isSecondCard: Boolean,
        fromMobileKey: Boolean
    ) {
        // Tracking fires on every call, even when the reservation has not changed.
        tracker.trackCreateKeyCard(checkinStatesData.reservationDetails.reservation.guestRelation)
        val newReservation = checkinStatesData.reservationDetails.reservation
        this.isSecondCard = isSecondCard
        this.fromMobileKey = fromMobileKey
        isKeyCardLinked = newReservation.hasMultipleRooms
        // On the first call reservation is null, so the reservation is stored and scanning starts;
        // later calls with the same identifier only update the flags.
        if (reservation?.identifier != newReservation.identifier) {
            reservation = newReservation
            resetCounters()
            showLanding()
        }
    }

    fun refreshSecondCardPending() {
        // A null value, meaning no card has linked yet, also reports nothing pending.
        if (keyCardReadyEvent.value == true) {
            secondCardPending.postValue(true)
        } else {
            secondCardPending.postValue(false)
        }
    }

    fun retryCheckInAndLinkKey() {
        viewModelScope.launch {
            val currentReservation = reservation
            if (currentReservation != null) {
                // The fetched details are not stored; success only gates the replay of the saved
                // card, and without a saved key nothing is shown.
                getReservationDetails.getReservationDetails(currentReservation.identifier).onSuccessAsync {
                    val key = keyCardKey
                    if (key != null) {
                        onValidKeyCardDiscovered(key)
                    }
                }.onFailureAsync {
                    publishDisplay(displayFactories.createGeneralErrorDisplay())
                }
            } else {
                publishDisplay(displayFactories.createGeneralErrorDisplay())
            }
        }
    }

    fun showLanding() {
        viewModelScope.launch {
            // When scanning is unsupported, no collection starts and the NFC-disabled display is
            // shown instead.
            if (scanningSupported.isAvailable()) {
                scanForKeyCards()
            } else {
                publishDisplay(displayFactories.createNfcDisabledDisplay())
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // Resyncs the scanning flag on resume: it is true only while a scan job exists and is
        // still active, not completed or cancelled.
        scanning.postValue(scanJob?.isActive == true)
    }

    companion object {
        /**
         * In this class the limit is used only divided by 4, giving two retry prompts for invalid
         * cards.
         */
        const val MAX_KEY_CARD_ATTEMPTS = 8
    }
}

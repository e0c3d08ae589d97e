/*
 * Checks a guest in for a reservation and then keeps trying to create a mobile key, reporting the
 * outcome through LiveData. init posts the assigned room and returns early if this reservation
 * already has a key; otherwise it runs check-in and then createKey inside viewModelScope. A
 * failure at either stage is mapped to a DialogType on errorState, reported and logged. A created
 * key triggers tracking and badge collection, then posts to completion whether the reservation has
 * multiple rooms.
 */
package app.checkin.args

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.seltazo.GuestType
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.privavan.PassportScannedCheck
import app.checkin.CheckinTracking
import achievement.Achievement
import screen.GetCurrentScreenCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.obletec.FlowErrorTracking
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.mobilekey.usecase.CreateMobileKey
import checkinout.usecase.CheckInUseCase
import app.checkin4.CheckinStatesData
import app.checkin4.hasMultipleRooms
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.onSuccess
import app.logger.Logger as Logger2
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.mobilekey.analytics.MobileKeyAnalytics
import app.passport6.CollectPassportBadge
import passport.badges.NewPassportBadge

class CheckinMobileKeyViewModel(
    private val errorMapper: ErrorMapper,
    private val checkIn: CheckInUseCase,
    private val checkinTracker: CheckinTracking,
    private val createMobileKey: CreateMobileKey,
    private val passportScanned: PassportScannedCheck,
    private val tracker: MobileKeyAnalytics,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    private val ixmeRenErrorTracker: FlowErrorTracking,
    private val mobileKeyTracker: MobileKeyAnalytics,
    private val collectPassportBadge: CollectPassportBadge,
) : ViewModel() {

    /**
     * Set only after a key is created. A repeat init for the same reservation then returns early,
     * while a failed run leaves it unchanged so init can try again.
     */
    private var reservationId: ReservationID? = null

    /**
     * Carries the reservation's hasMultipleRooms value once the key exists.
     */
    private val completionSignal = SingleLiveEvent<Boolean>()
    val completion: LiveData<Boolean> = completionSignal

    private val mutableErrorState = MutableLiveData<DialogType>()
    val errorState: LiveData<DialogType> = mutableErrorState

    private val mutableMessage = MutableLiveData<String>()
    private val message: LiveData<String> = mutableMessage

    fun init(checkinStatesData: CheckinStatesData) {
        val reservationId = checkinStatesData.reservationDetails.reservation.identifier

        mutableMessage.postValue(checkinStatesData.assignedRoom)

        // The room message is posted before this check, so it is refreshed even when init returns
        // early.
        if (this.reservationId == reservationId) return

        viewModelScope.launch {
            // Clears any earlier error before the new attempt starts.
            mutableErrorState.postValue(null)

            val checkInResult = checkIn.checkIn(reservationId)
                .onFailureAsync { mutableErrorState.postValue(errorMapper.toErrorType(it)) }
                .onFailure(ixmeRenErrorTracker::reportGeneralError)
                .onFailure(Logger2.appLogger::e)

            // A failed check-in ends the coroutine here, so no key creation is attempted.
            if (!checkInResult.isSuccess()) return@launch

            // Together with the 2 s delay inside createKey, the first key attempt starts about
            // four seconds after check-in succeeds.
            delay(2000)

            createKey(reservationId)
                .onSuccess { this@CheckinMobileKeyViewModel.reservationId = reservationId }
                .onSuccess { checkinTracker.trackSuccess() }
                .onSuccessAsync { collectPassportBadge(NewPassportBadge(Achievement.APP_CHECKIN_FIRST)) }
                .onSuccess { mobileKeyTracker.trackMobileKeySuccess() }
                .onSuccess {
                    // This tracking event fires only when the primary guest's passport was
                    // scanned.
                    if (passportScanned.isScannedForRole(reservationId, GuestType.PRIMARY)) {
                        tracker.trackCheckinWithPassport()
                    }
                }
                .onSuccess {
                    completionSignal.postValue(
                        checkinStatesData.reservationDetails.reservation.hasMultipleRooms
                    )
                }
                .onFailureAsync { mutableErrorState.postValue(errorMapper.toErrorType(it)) }
                .onFailure(ixmeRenErrorTracker::reportKeycardError)
                .onFailure {
                    // The screen category is read when the failure is handled, so the report names
                    // the screen shown at that moment.
                    val screenCategory = getCurrentScreenCategory()
                    tracker.trackCreateFailed(screenCategory)
                }
                .onFailure(Logger2.appLogger::e)
        }
    }

    // Retries key creation until it succeeds or the 12th attempt has been made
    private suspend fun createKey(
        reservationId: ReservationID,
        retryCount: Int = 1
    ): TResult<Unit> {
        // Every attempt, including the first, waits 2 s, so 12 attempts add at least 24 s of
        // delay.
        delay(2000L)

        val result = createMobileKey(reservationId)
            .onSuccess { tracker.trackCreateAttempts(retryCount) }

        return when {
            // For example, if attempts 1 to 11 fail, the result of attempt 12 is returned as it
            // is, so init sees only that last failure. On success, trackCreateAttempts records the
            // attempt number, such as 3 if the third try worked.
            result.isSuccess() || retryCount == 12 -> result
            else -> createKey(reservationId, retryCount + 1)
        }
    }

    companion object {}

}

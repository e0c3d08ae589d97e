/*
 * Uploads the stored passport for a reservation and guest role, and exposes upload progress, an
 * error toast and a one-shot success event to the UI. initFromCheckin and setPassport must run
 * before onUploadPassportClick. If the reservation id, passport or role is missing, the click only
 * clears the error and returns. The upload runs on an IO coroutine. Success logs and posts the
 * success event. Failure reports the error, resets progress, posts a translated toast and tracks a
 * scan failure.
 */
package scansuccess

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.domain.reservation.model.keep.getCurrentPassportStepRole
import app.seltazo.GuestType
import app.privavan.UploadPassport
import app.pelmelin.SeltaZoEvents
import screen.GetCurrentScreenCategory
import app.obletec.FlowErrorTracking
import app.checkin.error.ErrorCheckinToastProvider
import app.checkin.error.ErrorToast
import app.checkin4.CheckinStatesData
import app.logger.Logger as AppLogger
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivaVanUploadViewModel(
    private val uploadPassport: UploadPassport,
    private val tracker: SeltaZoEvents,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    private val ixmeRenErrorTracker: FlowErrorTracking,
    private val checkinToastProvider: ErrorCheckinToastProvider
) : ViewModel() {


    /**
     * Null means there is no error to show, and it is reset at the start of every click.
     */
    private val mutableUploadState = MutableLiveData<ErrorToast?>()
    val uploadState: LiveData<ErrorToast?> =
        mutableUploadState

    private val mutableUploadInProgress = MutableLiveData<Boolean>()
    val uploadInProgress: LiveData<Boolean> =
        mutableUploadInProgress

    private val mutableUploadSuccess = SingleLiveEvent<Unit>()
    val uploadSuccess: LiveData<Unit> =
        mutableUploadSuccess

    private var reservationId: ReservationID? = null
    private var passportStepRole: GuestType? = null
    private var passport: Passport? = null

    fun initFromCheckin(data: CheckinStatesData) {
        reservationId = data.reservationDetails.reservation.identifier
        // The role comes from the current check-in states, so it reflects the passport step active
        // when this is called.
        passportStepRole = data.checkinStates.getCurrentPassportStepRole()
    }

    fun setPassport(passport: Passport?) {
        this.passport = passport
    }

    fun onUploadPassportClick() {
        // This is cleared before the guards, so a previous error disappears even when the click
        // returns early.
        mutableUploadState.value = null

        val id = reservationId ?: return
        val currentPassport = passport ?: return
        val role = passportStepRole ?: return
        // This is set synchronously on the calling thread before launching. Only the failure path
        // sets it back to false.
        mutableUploadInProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            uploadPassport(
                reservationId = id,
                passport = currentPassport,
                role = role
            ).onSuccess {
                onSuccess(it)
            }.onFailure {
                // The failure is handled in two chained steps: first the throwable is reported to
                // the flow error tracker, then the UI handling in onFailure runs.
                ixmeRenErrorTracker.reportPassportError(it)
            }.onFailure {
                onFailure(it)
            }
        }
    }


    /**
     * uploadInProgress is left true here, so the UI relies on uploadSuccess to move on.
     */
    private fun onSuccess(unit: Unit) {
        AppLogger.log("passport uploaded")
        mutableUploadSuccess.postValue(Unit)
    }

    /**
     * This is a suspend function so it can call the toast provider and the screen-category lookup
     * from the coroutine. It uses postValue because it runs on the IO thread.
     */
    private suspend fun onFailure(t: Throwable) {
        mutableUploadInProgress.postValue(false)

        // The toast is built without the throwable, so its text does not depend on the kind of
        // failure.
        val errorToast = checkinToastProvider.translate()
        mutableUploadState.postValue(errorToast)
        tracker.trackScanFailed(screenCategory = getCurrentScreenCategory())
        AppLogger.d(t)
    }
}

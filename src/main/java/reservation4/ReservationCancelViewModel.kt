/*
 * Keeps the reservation chosen for cancellation and signals observers through two LiveData
 * streams. cancelEvents fires on request, or after clearSeltaZo runs for the stored id;
 * clearEvents fires on requestClear and resetClear.
 */
package reservation4

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.privavan.ResetPrivaVan
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class ReservationCancelViewModel(private val setFrenchCitizen: ResetPrivaVan) : ViewModel() {
    private var selectedReservationId: ReservationID? = null

    private val clearTrigger = MutableLiveData<Unit>()
    val clearEvents: LiveData<Unit> = clearTrigger

    private val cancelTrigger = SingleLiveEvent<Unit>()
    val cancelEvents: LiveData<Unit> = cancelTrigger

    fun setReservationId(reservationId: ReservationID) {
        this.selectedReservationId = reservationId
    }

    fun requestCancel() {
        cancelTrigger.postValue(Unit)
    }

    fun requestClear() {
        clearTrigger.postValue(Unit)
    }

    fun cancelReservation() {
        // If setReservationId was never called, nothing is cleared and no cancel event is posted.
        selectedReservationId?.let { reservationId ->
            setFrenchCitizen.clearSeltaZo(reservationId)
            cancelTrigger.postValue(Unit)
        }
    }

    fun resetClear() {
        // Posts null rather than Unit, so observers can tell a reset apart from a clear request.
        clearTrigger.postValue(null)
    }
}

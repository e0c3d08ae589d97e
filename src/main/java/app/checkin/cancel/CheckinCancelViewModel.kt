/*
 * Holds the display state for cancelling a booking. init stores the reservation details, then maps
 * them on a coroutine into a display, with the fee widened from Float to Double, and posts the
 * result to state. Observers get nothing until that mapping finishes.
 */
package app.checkin.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkin.booking.CheckinCancelBookingDisplay
import app.checkin.cancel2.CheckinCancelBookingDisplayMapper
import app.checkin4.ReservationDetails
import kotlinx.coroutines.launch

class CheckinCancelViewModel(
    private val displayMapper: CheckinCancelBookingDisplayMapper,
) : ViewModel() {
    private val mutableState = MutableLiveData<CheckinCancelBookingDisplay>()
    val state: LiveData<CheckinCancelBookingDisplay> = mutableState
    private var details: ReservationDetails? = null

    fun init(
        details: ReservationDetails,
        cancelFee: Float,
    ) {
        this.details = details
        // Each call starts a new mapping coroutine tied to the view model's scope, so the
        // coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            val display = displayMapper.map(details, cancelFee.toDouble())
            mutableState.postValue(display)
        }
    }
}

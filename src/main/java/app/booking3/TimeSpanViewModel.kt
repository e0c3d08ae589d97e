/*
 * Passes a chosen time span to observers through a SingleLiveEvent that is exposed as read-only
 * LiveData. setTimeSpan posts the value asynchronously.
 */
package app.booking3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import booking.BookingCalendarTimeSpan

class TimeSpanViewModel : ViewModel() {

    private val mutableTimeSpan: SingleLiveEvent<BookingCalendarTimeSpan> = SingleLiveEvent()
    val timeSpan: LiveData<BookingCalendarTimeSpan> = mutableTimeSpan

    fun setTimeSpan(timeSpan: BookingCalendarTimeSpan) {
        mutableTimeSpan.postValue(timeSpan)
    }
}

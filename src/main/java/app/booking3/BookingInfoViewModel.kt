/*
 * Shares a BookingInfo through LiveData. setBookingInfo posts the value, so observers receive it
 * later on the main thread, not during the call.
 */
package app.booking3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import booking.navigation.BookingInfo

class BookingInfoViewModel : ViewModel() {

    private val mutableBookingInfo: MutableLiveData<BookingInfo> = MutableLiveData()
    val bookingInfo: LiveData<BookingInfo> = mutableBookingInfo

    fun setBookingInfo(bookingInfo: BookingInfo) {
        mutableBookingInfo.postValue(bookingInfo)
    }
}

/*
 * Drives a booking date picker: initVM records the booking's time span and publishes a date text
 * and an info display, both built by mappers in viewModelScope coroutines and sent with postValue.
 * The stored span reaches timeSpan observers only when republishTimeSpan is called.
 */
package app.booking3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.factories.GetTime
import booking.BookingCalendarTimeSpan
import booking.BookingDatePickerDisplay
import booking.datepicker.mapper.BookingDatePickerDisplayMapper
import booking.datepicker.mapper.BookingDatePickerInfoTextMapper
import booking.navigation.BookingInfo
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

class BookingDatePickerViewModel(
    private val bookingDatePickerDisplayMapper: BookingDatePickerDisplayMapper,
    private val bookingDatePickerInfoTextMapper: BookingDatePickerInfoTextMapper,
    private val getTime: GetTime
) : ViewModel() {

    /**
     * Fetched from getTime on the first setDates call and reused on later calls. Only its year
     * reaches the info text mapper.
     */
    private var selectedDateTime: ZonedDateTime? = null

    private val mutableTimeSpan: MutableLiveData<BookingCalendarTimeSpan> = MutableLiveData()
    val timeSpan: LiveData<BookingCalendarTimeSpan> = mutableTimeSpan

    private val mutableInfoText: MutableLiveData<BookingDatePickerDisplay> = MutableLiveData()
    val infoText: LiveData<BookingDatePickerDisplay> = mutableInfoText

    private val mutableDateText: MutableLiveData<String?> = MutableLiveData()
    val dateText: LiveData<String?> = mutableDateText

    private var selectedTimeSpan: BookingCalendarTimeSpan? = null

    fun initVM(bookingInfo: BookingInfo) {
        setDates(bookingInfo.timeSpan)
        viewModelScope.launch {
            mutableInfoText.postValue(bookingDatePickerDisplayMapper.map(bookingInfo.today, bookingInfo.timeSpan))
        }
    }

    fun setDates(timeSpan: BookingCalendarTimeSpan) {
        // Stored before the coroutine starts, so republishTimeSpan can emit this span right away
        // while the date text is still pending.
        selectedTimeSpan = timeSpan
        viewModelScope.launch {
            if (selectedDateTime == null) {
                selectedDateTime = getTime()
            }
            mutableDateText.postValue(bookingDatePickerInfoTextMapper.map(timeSpan, selectedDateTime?.year))
        }
    }

    /**
     * Does nothing until setDates has run, because selectedTimeSpan starts as null.
     */
    fun republishTimeSpan() {
        selectedTimeSpan?.let {
            mutableTimeSpan.postValue(it)
        }
    }
}

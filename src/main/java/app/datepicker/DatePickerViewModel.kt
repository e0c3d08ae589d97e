/*
 * Turns a picked year, month and day into a Calendar and publishes it through result, tagged with
 * the caller's request code so observers can match it to their request.
 */
package app.datepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import picker.PickedDate
import java.util.Calendar

public class DatePickerViewModel(
) : ViewModel() {
    private val _result = SingleLiveEvent<PickedDate>()
    public val result: LiveData<PickedDate> = _result

    /**
     * month is zero-based, as Calendar.MONTH expects. Only the date fields are set, so the time of
     * day stays at the current time.
     */
    public fun selectDate(requestCode: Int, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        _result.value = PickedDate(requestCode, date)
    }
}

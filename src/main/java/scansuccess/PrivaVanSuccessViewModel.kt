/*
 * Maps a scanned passport into display data and publishes it, and decides which of two one-shot
 * events to fire from the check-in's hotel country. setCheckinData should run before onPassport
 * and checkItalyReservation, because both read the stored check-in data. If it has not run, the
 * mapper receives null and the country check falls through to the non-Italy event.
 */
package scansuccess

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.privavan.model.keep.Passport
import app.checkin4.CheckinStatesData
import passport.display.PrivaVanSuccessDisplay
import passport.scanning.display.PrivaVanSuccessDisplayMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivaVanSuccessViewModel(
    private val privaVanSuccessDisplayMapper: PrivaVanSuccessDisplayMapper
) : ViewModel() {

    private val mutableResult = MutableLiveData<PrivaVanSuccessDisplay?>()
    val result: LiveData<PrivaVanSuccessDisplay?> =
        mutableResult

    private val mutableNonItalyEvent = SingleLiveEvent<Unit>()
    val nonItalyEvent: LiveData<Unit > = mutableNonItalyEvent

    private val mutableItalyEvent = SingleLiveEvent<Unit>()
    val italyEvent: LiveData<Unit > = mutableItalyEvent


    private var checkinData: CheckinStatesData? = null

    fun setCheckinData(data: CheckinStatesData) {
        this.checkinData = data
    }

    fun onPassport(passport: Passport?) {
        viewModelScope.launch(Dispatchers.IO) {
           // A null passport skips the mapper, so null is posted to result.
           val displayData = passport?.let {
               privaVanSuccessDisplayMapper.map(it, checkinData)
           }
            // postValue is required here because the coroutine runs on the IO dispatcher, not the
            // main thread.
            mutableResult.postValue(displayData)
        }
    }

    fun checkItalyReservation() {
        // Any null link in this chain makes the comparison with true false, so missing hotel or
        // country data fires the non-Italy event.
        val isItaly = checkinData?.reservationDetails?.hotelDetails?.hotel?.city?.country?.isItaly() == true
        if(isItaly) mutableItalyEvent.postValue(Unit)
        else mutableNonItalyEvent.postValue(Unit)
    }

}

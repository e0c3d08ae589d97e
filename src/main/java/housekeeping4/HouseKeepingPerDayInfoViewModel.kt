/*
 * Loads hotel details for a code and exposes them as mapped housekeeping content, along with a
 * loading flag. init runs in viewModelScope, so the fetch is cancelled when the view model is
 * cleared.
 */
package housekeeping4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onSuccessAsync
import app.housekeeping.info.HousekeepingInfoMapper
import app.hotel2.HotelDetailsUseCase
import app.housekeeping6.HousekeepingInfoDisplay
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.launch
import app.logger.Logger as Logger2

class HouseKeepingPerDayInfoViewModel(
    private val getHotel: HotelDetailsUseCase,
    private val housekeepingInfoContentMapper: HousekeepingInfoMapper,
) : ViewModel() {

    private val mutableContent = MutableLiveData<HousekeepingInfoDisplay>()
    val content: LiveData<HousekeepingInfoDisplay> = mutableContent

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    fun init(hotelCode: String) {
        viewModelScope.launch {
            // postValue hands each value to the main thread, so these writes work from whichever
            // dispatcher the coroutine uses. Loading is turned on before the fetch starts.
            mutableLoading.postValue(true)
            getHotel.fetchDetails(hotelCode)
                .onSuccessAsync { hotel ->
                    mutableContent.postValue(housekeepingInfoContentMapper.map(hotel))
            }.onSuccess {
                    // Both the success path and the failure path set loading back to false, so the
                    // flag does not stay on after an error.
                    mutableLoading.postValue(false)
            }.onFailure { ex ->
                Logger2.appLogger.d(ex)
                mutableLoading.postValue(false)
            }
        }
    }
}

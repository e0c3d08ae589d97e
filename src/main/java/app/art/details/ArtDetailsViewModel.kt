/*
 * Loads one art item by id and hotel code and exposes display, loading, error and message streams
 * for the screen. initWithArtItemId runs in viewModelScope, where it clears the error, raises
 * loading and fetches. It then posts either the mapped item or a mapped error, lowers loading and
 * records a view. onAudioError only turns a flag into an error message on the message stream.
 */
package app.art.details

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.art.ArtTracker
import app.art.mapper.ArtItemDisplayMapper
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.model2.ArtItemDisplay
import app.tresult.onFailure
import art.details.ArtDetailsErrorMessages
import hotel.HotelDetailFetcher
import screen.GetCurrentScreenCategory
import kotlinx.coroutines.launch
import app.logger.Logger

class ArtDetailsViewModel(
    private val getArtItem: HotelDetailFetcher,
    private val errorMapper: ErrorMapper,
    private val displayMapper: ArtItemDisplayMapper,
    private val tracker: ArtTracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    private val errorMessageProvider: ArtDetailsErrorMessages
) : ViewModel() {

    private val mutableDisplay = MutableLiveData<ArtItemDisplay>()
    val display : LiveData<ArtItemDisplay> = mutableDisplay

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<DialogType>()
    val error : LiveData<DialogType> = mutableError

    private val mutableMessage = SingleLiveEvent<String>()
    val message : LiveData<String> = mutableMessage

    fun initWithArtItemId(artItemId: String, hotelCode: String) {
        viewModelScope.launch {
            // Posting null clears any error dialog left from an earlier load before the new fetch
            // starts.
            mutableError.postValue(null)
            mutableLoading.postValue(true)
            getArtItem.fetchHotel(artItemId,hotelCode)
                .onSuccessAsync { mutableDisplay.postValue(displayMapper.map(it)) }
                .onFailure {
                    // A failure becomes a dialog type and is logged, and display keeps whatever
                    // value it held before.
                    mutableError.postValue(errorMapper.toErrorType(it))
                    Logger.appLogger.d(it)
                }
            // Loading is lowered after either outcome, and the view is tracked even when the fetch
            // failed.
            mutableLoading.postValue(false)
            tracker.trackArtView(artItemId, getCurrentScreenCategory())
        }
    }

    fun onAudioError(isTrackingError: Boolean) {
        viewModelScope.launch {
            mutableMessage.postValue(errorMessageProvider.getErrorMessage(isTrackingError))
        }
    }
}

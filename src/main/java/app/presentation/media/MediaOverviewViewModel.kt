/*
 * Waits for both a HotelDetails and a MediaOverview, which may arrive in either order, then maps
 * the first complete pair once through DisplayMapper in viewModelScope and publishes the result
 * through state. Each setter stores its value and calls processData only when the other value is
 * already present.
 */
package app.presentation.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hotel4.HotelDetails
import mapper6.DisplayMapper
import app.media.overview.model.MediaOverviewUiState
import kotlinx.coroutines.launch
import media2.MediaOverview

class MediaOverviewViewModel(
    private val displayMapper: DisplayMapper
) : ViewModel() {

    private val mutableState = MutableLiveData<MediaOverviewUiState>()
    val state: LiveData<MediaOverviewUiState> = mutableState

    private var hotel: HotelDetails? = null
    private var overview: MediaOverview? = null
    /**
     * Set synchronously before the coroutine launches, so a pair that completes while mapping is
     * still running is ignored.
     */
    private var mappingStarted = false

    fun setHotel(hotel: HotelDetails) {
        this.hotel = hotel
        overview?.let { processData(hotel, it) }
    }

    fun setOverview(overview: MediaOverview) {
        this.overview = overview
        hotel?.let { processData(it, overview) }
    }

    private fun processData(hotel: HotelDetails, overview: MediaOverview) {
        // Only the first completed pair is mapped; once mapping has started, later setter calls
        // never change the state.
        if (mappingStarted) return
        mappingStarted = true
        viewModelScope.launch {
            val newState = displayMapper.map(overview, hotel)
            // postValue hands the value to the main thread, and state holds no value until this
            // line runs.
            mutableState.postValue(newState)
        }
    }
}

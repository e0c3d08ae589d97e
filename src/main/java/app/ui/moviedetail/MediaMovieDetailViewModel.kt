/*
 * Maps a media overview, hotel details and an id into a movie detail display. The result is
 * exposed as read-only LiveData, and init must be called to fill it.
 */
package app.ui.moviedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hotel4.HotelDetails
import app.media.display.MediaMovieDetailDisplay
import media2.MediaOverview
import kotlinx.coroutines.launch
import moviedetail.MovieDetailDisplayMapper

class MediaMovieDetailViewModel(
    private val displayMapper: MovieDetailDisplayMapper
) : ViewModel() {
    private val mutableResult = MutableLiveData<MediaMovieDetailDisplay>()
    val result: LiveData<MediaMovieDetailDisplay> = mutableResult
    fun init(mediaOverview: MediaOverview, hotelDetails: HotelDetails, id: String) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Each
        // init call starts its own mapping.
        viewModelScope.launch {
            // postValue can be called from any thread and delivers the value to observers on the
            // main thread.
            mutableResult.postValue(
                displayMapper.map(
                    mediaOverview,
                    hotelDetails,
                    id
                )
            )
        }
    }
}

/*
 * Reports each hotel pick to tracking, then publishes it on a shared flow that replays the latest
 * hotel to new collectors.
 */
package ralrevan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hotel4.Hotel
import app.tracking.hotel.HotelListTracking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HotelSelectedViewModel(
    private val ralreVanTracker: HotelListTracking
) : ViewModel() {

    /**
     * With replay = 1, collectors that subscribe after a selection still receive the most recent
     * hotel.
     */
    private val mutableSelection = MutableSharedFlow<Hotel>(replay = 1)
    val selection: SharedFlow<Hotel> = mutableSelection.asSharedFlow()

    fun selectHotel(hotel: Hotel) {
        // Tracking runs synchronously, before the emitting coroutine is launched.
        ralreVanTracker.trackHotelClick(hotel)
        viewModelScope.launch {
            mutableSelection.emit(hotel)
        }
    }

}

/*
 * Drives the curtains through three room-control use cases and exposes a translated title and a
 * failure stream to the view. Each move call first posts the translated title for its direction
 * and then runs its use case in viewModelScope. A failure is both posted to errors and logged.
 * Both stop calls share release, then record a tracking event.
 */
package app.talvivo

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roomcontrol.tracking.SolleTro
import app.roomcontrol.RoomControlStartUseCase as StopRoomCurtains
import app.roomcontrol.RoomControlStopUseCase as TurnRoomCurtainsDown
import app.roomcontrol.RoomControlResetUseCase as TurnRoomCurtainsUp
import app.translate.Translate
import kotlinx.coroutines.launch
import app.tresult.onFailure
import app.logger.Logger as Logger2

class CurtainsViewModel(
    private val turnRoomCurtainsUp: TurnRoomCurtainsUp,
    private val turnRoomCurtainsDown: TurnRoomCurtainsDown,
    private val stopRoomCurtains: StopRoomCurtains,
    private val translate: Translate,
    private val tracker: SolleTro
) : ViewModel() {

    /**
     * These are translation keys, not display text; updateText translates them before posting.
     */
    private val stationaryText = "room_controls.curtains.title.stationary"
    private val movingUpText = "room_controls.curtains.title.moving_up"
    private val movingDownText = "room_controls.curtains.title.moving_down"

    private val titleData = MutableLiveData<String>()
    val title: LiveData<String> = titleData

    private val errorChannel = SingleLiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorChannel

    // Show the stationary title until the curtains are moved
    init {
        viewModelScope.launch {
            updateText(stationaryText)
        }
    }

    private suspend fun updateText(text: String) {
        // postValue works off the main thread, and posts that come close together may merge, so
        // the view may see only the last title.
        titleData.postValue(translate.translate(text))
    }

    private fun release() {
        viewModelScope.launch {
            updateText(stationaryText)

            // The stationary title is posted before the stop call returns, so it stays shown even
            // when stopping fails.
            stopRoomCurtains()
                .onFailure { errorChannel.postValue(it) }
                .onFailure { Logger2.e(it) }
        }
    }

    fun moveDown() {
        viewModelScope.launch {
            updateText(movingDownText)

            turnRoomCurtainsDown()
                .onFailure { errorChannel.postValue(it) }
                .onFailure { Logger2.e(it) }
        }
    }

    fun moveUp() {
        viewModelScope.launch {
            updateText(movingUpText)

            turnRoomCurtainsUp()
                .onFailure { errorChannel.postValue(it) }
                .onFailure { Logger2.e(it) }
        }
    }

    fun stopAndTrackStationary() {
        // release only launches a coroutine and returns at once, so tracking runs before the stop
        // call finishes.
        release()

        tracker.trackCurtainsDown()
    }

    fun stopAndTrackMoving() {
        release()

        tracker.trackCurtainsUp()
    }
}

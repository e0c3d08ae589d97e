/*
 * Drives a blinds control screen: moveUp, moveDown and the two release calls each launch a
 * coroutine on the ViewModel scope that first posts a translated status title to text, then runs
 * one use case. Failures from a use case are posted to error and also logged; the release variants
 * also record a tracking event.
 */
package app.roomcontrol.blinds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.tresult.onFailure
import timber.log.Timber
import app.roomcontrol.tracking.SolleTro
import app.translate.Translate
import app.roomcontrol.usecase.ClearRoomControlUseCase
import app.roomcontrol.usecase.ResetRoomControlUseCase
import app.roomcontrol.usecase.SendRoomControlUseCase

class RoomControlBlindsViewModel(
    private val turnRoomBlindsUp: ClearRoomControlUseCase,
    private val turnRoomBlindsDown: SendRoomControlUseCase,
    private val stopRoomBlinds: ResetRoomControlUseCase,
    private val translate: Translate,
    private val tracker: SolleTro,
) : ViewModel() {

    private val movingDownTitle = "room_controls.blinds.title.moving_down"
    private val movingUpTitle = "room_controls.blinds.title.moving_up"
    private val stationaryTitle = "room_controls.blinds.title.stationary"

    private val textData = MutableLiveData<String>()

    val text: LiveData<String> = textData
    private val errors = SingleLiveEvent<Throwable>()
    val error: LiveData<Throwable> = errors

    init {
        // Posts the stationary title at creation so text has a value before any movement call.
        viewModelScope.launch { updateText(stationaryTitle) }
    }

    private suspend fun updateText(text: String) {
        // The key is translated first, and postValue lets this run off the main thread.
        textData.postValue(translate.translate(text))
    }

    private fun release() {
        viewModelScope.launch {
            updateText(stationaryTitle)
            // The title is set before this call, so the screen shows the stationary title even
            // when the stop fails.
            stopRoomBlinds.execute()
                .onFailure(errors::postValue)
                .onFailure(Timber::e)
        }
    }

    fun moveDown() {
        viewModelScope.launch {
            updateText(movingDownTitle)
            turnRoomBlindsDown.execute()
                .onFailure(errors::postValue)
                .onFailure(Timber::e)
        }
    }

    fun moveUp() {
        viewModelScope.launch {
            updateText(movingUpTitle)
            turnRoomBlindsUp.execute()
                .onFailure(errors::postValue)
                .onFailure(Timber::e)
        }
    }

    fun releaseAndTrackEnd() {
        // Tracking is not tied to the outcome, because release only launches its coroutine and
        // returns at once.
        release()
        tracker.trackBlindsDown()
    }

    fun releaseAndTrackStart() {
        release()
        tracker.trackBlindsUp()
    }

}

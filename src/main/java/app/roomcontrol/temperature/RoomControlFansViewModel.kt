/*
 * Drives a room fan control that cycles through the room's available speeds on each tap and shows
 * a display for the current one. On creation it fetches the room's current speed. init supplies
 * the speed list, builds the speed-to-display map and re-posts the display for the speed already
 * known. Both paths go through setCurrentFanSpeed, which stores currentSpeed but posts a display
 * only once the map exists. updateSpeed shows the new speed before sending it, restores the
 * previous speed on failure and emits the error as a one-time event.
 */
package app.roomcontrol.temperature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import livedata.SingleLiveEvent
import app.domain.hotel.FanSpeed as RoomFanSpeed
import app.logger.Logger as AppLogger
import app.tresult.onFailure
import app.translate.Translate
import app.roomcontrol4.RoomControlFansDisplay
import app.tracking.roomfan.RoomFanSpeedTracking
import app.ui.climate.FanSpeedDisplayMapper
import roomcontrol.RoomControlStateUseCase as GetFanSpeedUseCase
import roomcontrol.RoomSpeedUseCase as SetFanSpeedUseCase
import kotlinx.coroutines.launch

class RoomControlFansViewModel(
    private val getRoomFanSpeed: GetFanSpeedUseCase,
    private val setRoomFanSpeed: SetFanSpeedUseCase,
    private val displayMapper: FanSpeedDisplayMapper,
    private val translate: Translate,
    private val tracker: RoomFanSpeedTracking,
) : ViewModel() {

    /**
     * Stays null until init receives more than one speed. Until then, speeds are stored but not
     * displayed, and updateSpeed does nothing.
     */
    private var fanDisplays: Map<RoomFanSpeed, RoomControlFansDisplay>? = null
    private var currentSpeed: RoomFanSpeed = RoomFanSpeed.OFF

    private val mutableFanDisplay = MutableLiveData<RoomControlFansDisplay>()
    val fanDisplay: LiveData<RoomControlFansDisplay> = mutableFanDisplay

    private val mutableHasMultipleSpeeds = MutableLiveData<Boolean>()
    val hasMultipleSpeeds: LiveData<Boolean> = mutableHasMultipleSpeeds

    private val errorEvents = SingleLiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorEvents

    init {
        refresh()
    }

    private fun canToggleOff(data: Map<RoomFanSpeed, RoomControlFansDisplay>): Boolean {
        // This is true only for a two-entry map such as OFF and HIGH while the fan is not OFF, so
        // the non-off state shows the generic on display.
        return data.size == 2 && data.containsKey(RoomFanSpeed.OFF) && currentSpeed != RoomFanSpeed.OFF
    }

    private suspend fun setCurrentFanSpeed(fanSpeed: RoomFanSpeed) {
        currentSpeed = fanSpeed
        val data = fanDisplays ?: return

        if (canToggleOff(data)) {
            // with only off and one other speed, a generic "on" display is shown instead
            viewModelScope.launch {
                mutableFanDisplay.postValue(getOnFanDisplay())
            }
        } else {
            // A speed missing from the map, such as a reported speed that was not in the list
            // given to init, is mapped on its own.
            val display = if (data.containsKey(currentSpeed)) {
                data[currentSpeed]
            } else {
                displayMapper.map(fanSpeed)
            }
            mutableFanDisplay.postValue(display)
        }
    }

    private fun getCurrentFanSpeed() {
        viewModelScope.launch {
            // A failed read falls back to OFF so the control still shows a display, and the
            // failure is logged.
            getRoomFanSpeed.getRoomControlState()
                .onSuccessAsync { setCurrentFanSpeed(it) }
                .onFailureAsync { setCurrentFanSpeed(RoomFanSpeed.OFF) }
                .onFailure { AppLogger.e(it) }
        }
    }

    // wraps around to the first speed when the current one is the last or not listed
    private fun findNextFanSpeed(): RoomFanSpeed? {
        val data = fanDisplays ?: return null
        val entries = data.entries.toList()
        // Cycling follows the map's iteration order. For entries OFF, LOW, HIGH with HIGH current,
        // index 2 equals size minus 1, so the result is OFF. With LOW current, index 1 gives HIGH.
        val currentIndex = entries.indexOfFirst { it.key == currentSpeed }

        return when {
            currentIndex == -1 -> entries.first().key
            currentIndex == entries.size - 1 -> entries.first().key
            else -> entries.get(currentIndex + 1).key
        }
    }

    private suspend fun getOnFanDisplay(): RoomControlFansDisplay {
        return RoomControlFansDisplay(
            translate.translate("room_controls.fan_speed.on"),
            RoomFanSpeed.MEDIUM,
            120,
        )
    }

    fun init(speeds: List<RoomFanSpeed>) {
        viewModelScope.launch {
            when {
                // With one speed or none, fanDisplays stays null, so cycling remains disabled.
                speeds.size <= 1 -> mutableHasMultipleSpeeds.postValue(false)
                else -> {
                    fanDisplays = displayMapper.map(speeds)
                    setCurrentFanSpeed(currentSpeed)
                }
            }
        }
    }

    fun refresh() {
        getCurrentFanSpeed()
    }

    fun updateSpeed() {
        // This is captured before the display is updated so that a failed request can restore it.
        val previous = currentSpeed
        val next = findNextFanSpeed() ?: return

        viewModelScope.launch {
            setCurrentFanSpeed(next)
            setRoomFanSpeed.setRoomSpeed(next)
                .onFailureAsync { setCurrentFanSpeed(previous) }
                .onFailure(errorEvents::postValue)
                .onFailure { AppLogger.e(it) }

            // Tracking runs after the request whether it succeeded or failed.
            tracker.trackFanSpeed(next)
        }
    }
}

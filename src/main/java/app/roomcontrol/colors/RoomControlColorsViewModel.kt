/*
 * Drives a room's RGB light colour and brightness controls. On creation it loads zones, brightness
 * and colour, each in its own coroutine, and exposes them through brightness LiveData and one-shot
 * colour and error events. User changes are stored as pending, then passed to throttleLatest
 * wrappers with a delay from a Throttler. The wrapped functions send the value. On failure they
 * post an error, call increase on the throttler and re-queue the value unless a newer one is
 * pending.
 */
package app.roomcontrol.colors

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color.ColorUtils
import app.keycard.viewmodel.throttleLatest
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone
import app.roomcontrol7.RoomColorActions
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.launch
import roomcontrol3.GetRoomBrightness
import roomcontrol3.GetRoomLightZones
import roomcontrol3.GetRoomName
import roomcontrol3.SetRoomBrightness
import roomcontrol3.SetRoomColor
import throttle.Throttler
import app.logger.Logger as Logger2

class RoomControlColorsViewModel(
    private val getRoomLightsBrightness: GetRoomBrightness,
    private val setRoomLightsBrightness: SetRoomBrightness,
    private val setRoomLightsColor: SetRoomColor,
    private val getRoomLightsColor: GetRoomName,
    private val getRoomLightZones: GetRoomLightZones,
    private val colorMapper: ColorUtils,
    private val tracker: RoomColorActions
) : ViewModel() {

    // Latest values requested by the user that have not been sent yet
    private var pendingColor: Int? = null

    /**
     * Holds a brightness that has not been sent yet; it is cleared only when the value being sent
     * matches it.
     */
    private var pendingBrightness: Float? = null

    private var lastColor: Int? = null

    private var zones: List<RoomLightZone>? = null

    /**
     * Replaced by setThrottle; each throttled call takes its delay from acquire().
     */
    private var colorThrottler = Throttler(200, 1000, 100)

    private var brightnessThrottler = Throttler(200, 1000, 100)

    private val colorThrottle = viewModelScope.throttleLatest<Int>(::changeLightColor)

    private val brightnessThrottle = viewModelScope.throttleLatest<Float>(::changeLightBrightness)

    private val brightnessLiveData = MutableLiveData<Float>()

    val brightness: LiveData<Float> = brightnessLiveData

    private val colorEvent = SingleLiveEvent<Int>()

    val color: LiveData<Int> = colorEvent

    private val errorEvent = SingleLiveEvent<Throwable>()

    val error: LiveData<Throwable> = errorEvent

    init {
        loadInitialState()
    }

    fun setThrottle(throttleValue: Long) {
        // Replacing both throttlers discards any delay built up through earlier increase() calls.
        colorThrottler = Throttler(throttleValue.toInt(), 1000, 100)
        brightnessThrottler = Throttler(throttleValue.toInt(), 1000, 100)
    }

    fun loadInitialState() {
        getZones()
        getLightBrightness()
        getColor()
    }

    fun setLightBrightness(percentage: Float) {
        // Negative values and repeats of the shown value are dropped. The value is posted before
        // sending, so the UI follows input at once.
        if (percentage < 0 || brightnessLiveData.value == percentage) return

        brightnessLiveData.postValue(percentage)
        pendingBrightness = percentage
        brightnessThrottle(brightnessThrottler.acquire().toLong(), percentage)
    }

    fun setLightColor(color: Int) {
        // A colour equal to the previous one is ignored; lastColor is updated even if the send
        // later fails.
        if (lastColor == null || lastColor != color) {
            lastColor = color
            pendingColor = color
            colorThrottle(colorThrottler.acquire().toLong(), color)
        }
    }

    private fun changeLightBrightness(brightness: Float) {
        viewModelScope.launch {
            // If the user queued a newer value meanwhile, pending stays set, so the failure branch
            // below will not retry this stale value.
            if (brightness == pendingBrightness) {
                pendingBrightness = null
            }

            setRoomLightsBrightness.setRoomBrightness(brightness, zones.orEmpty())
                .onFailure { errorEvent.postValue(it) }
                .onFailure { brightnessThrottler.increase() }
                .onFailure {
                    // Retry only when nothing newer waits; e.g. sending 0.4 fails with pending
                    // null, so pending becomes 0.4 and it is re-throttled with the increased
                    // delay.
                    if (pendingBrightness == null) {
                        pendingBrightness = brightness
                        brightnessThrottle(brightnessThrottler.acquire().toLong(), brightness)
                    }
                }
                .onFailure { Logger2.e(it) }

            // Reached whether the call succeeded or failed.
            tracker.onBrightnessChanged(brightness)
        }
    }

    private fun changeLightColor(color: Int) {
        viewModelScope.launch {
            if (pendingColor != null && color == pendingColor) {
                pendingColor = null
            }

            val hexValue = colorMapper.toHexString(color)

            setRoomLightsColor.setRoomColor(hexValue)
                .onFailure { errorEvent.postValue(it) }
                .onFailure { colorThrottler.increase() }
                .onFailure {
                    if (pendingColor == null) {
                        pendingColor = color
                        colorThrottle(colorThrottler.acquire().toLong(), color)
                    }
                }
                .onFailure { Logger2.e(it) }

            tracker.setColorHex(hexValue)
        }
    }

    private fun getColor() {
        viewModelScope.launch {
            // The result is parsed as a colour; a null parse or a failure posts no event.
            getRoomLightsColor.getRoomName()
                .onSuccess {
                    colorMapper.parseColor(it)?.let { color -> colorEvent.postValue(color) }
                }
        }
    }

    private fun getLightBrightness() {
        viewModelScope.launch {
            // Failures are only logged, so brightness stays unset and the first setLightBrightness
            // compares against null.
            getRoomLightsBrightness.getRoomBrightness(RoomLightType.RGB)
                .onSuccess { brightnessLiveData.postValue(it) }
                .onFailure { Logger2.e(it) }
        }
    }

    private fun getZones() {
        viewModelScope.launch {
            // If this fails, zones stay null and brightness writes use an empty list.
            getRoomLightZones(RoomLightType.RGB)
                .onSuccess { zones = it }
                .onFailure { errorEvent.postValue(it) }
                .onFailure { Logger2.e(it) }
        }
    }

    companion object

}

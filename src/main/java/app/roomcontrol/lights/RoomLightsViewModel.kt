/*
 * Keeps the room's normal-type light brightness for the UI. On creation it loads the light zones
 * and the current brightness. Brightness goes out through LiveData, and failures go out as
 * one-shot error events. User changes are posted at once and passed to a throttled sender, which
 * writes them to the loaded zones. lastBrightness links both paths, so a failed send is retried
 * only when no newer value has arrived.
 */
package app.roomcontrol.lights

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keycard.viewmodel.throttleLatest
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone
import app.solletro.RoomControlTrackerContract
import app.tresult.onFailure
import app.tresult.onSuccess
import roomcontrol3.GetRoomBrightness
import roomcontrol3.GetRoomLightZones
import roomcontrol3.SetRoomBrightness
import throttle.Throttler
import kotlinx.coroutines.launch
import timber.log.Timber

class RoomLightsViewModel(
    private val getRoomLightsBrightness: GetRoomBrightness,
    private val setRoomLightsBrightness: SetRoomBrightness,
    private val getRoomLightZones: GetRoomLightZones,
    private val tracker: RoomControlTrackerContract
) : ViewModel() {
    /**
     * Wraps changeLightBrightness; callers pass a delay taken from colorThrottle and the
     * brightness value.
     */
    private val brightnessDebouncer = viewModelScope.throttleLatest(::changeLightBrightness)

    private val brightnessLiveData = MutableLiveData<Float>()
    val brightness: LiveData<Float> = brightnessLiveData

    private val errorSubject = SingleLiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorSubject

    private var colorThrottle = Throttler(200, 1000, 100)
    /**
     * Stays null until zone loading succeeds, so any send before then targets an empty zone list.
     */
    private var zones: List<RoomLightZone>? = null
    private var lastBrightness: Float? = null

    init {
        loadInitialData()
    }

    private fun getZones() {
        viewModelScope.launch {
            getRoomLightZones(RoomLightType.NORMAL)
                .onSuccess { zones = it }
                .onFailure(errorSubject::postValue)
                .onFailure(Timber.Forest::e)
        }
    }

    private fun changeLightBrightness(brightness: Float) {
        viewModelScope.launch {
            // Clearing marks this value as sent. For example, if 0.4 was set and 0.4 is sent, the
            // field becomes null. If 0.7 was set meanwhile, it stays 0.7 and blocks the retry
            // below.
            if (brightness == lastBrightness) {
                lastBrightness = null
            }
            // On failure, slow down and re-apply the value unless a newer one was set meanwhile
            setRoomLightsBrightness.setRoomBrightness(brightness, zones ?: emptyList())
                .onFailure(errorSubject::postValue)
                .onFailure { colorThrottle.increase() }
                .onFailure { if (lastBrightness == null) { brightnessDebouncer(colorThrottle.acquire().toLong(), brightness); lastBrightness = brightness } }
                .onFailure(Timber.Forest::e)

            // Runs after success and failure alike.
            tracker.onBrightnessChanged(brightness)
        }
    }

    private fun getLightBrightness() {
        viewModelScope.launch {
            getRoomLightsBrightness.getRoomBrightness(RoomLightType.NORMAL)
                .onSuccess(brightnessLiveData::postValue)
                .onFailure(Timber.Forest::e)
        }
    }

    fun setColorThrottle(colorThrottle: Long) {
        // Replaces the Throttler, so any slowdown built up by failed sends is dropped.
        this.colorThrottle = Throttler(colorThrottle.toInt(), 1000, 100)
    }

    fun loadInitialData() {
        getZones()
        getLightBrightness()
    }

    fun updateBrightness(percentage: Float) {
        // Repeated values never reach the sender.
        if (brightnessLiveData.value == percentage) {
            return
        }

        brightnessLiveData.postValue(percentage)

        brightnessDebouncer(colorThrottle.acquire().toLong(), percentage)

        lastBrightness = percentage
    }

    companion object
}

/*
 * Holds the room temperature for a temperature control screen, lets the user step it up or down by
 * 0.5 within a configured range, and toggles the display between Celsius and Fahrenheit. On
 * construction it starts two coroutines that load the current temperature and the saved scale.
 * configureTemperatureRange supplies the bounds and a default, and applyDefaultTemperature is
 * called both from there and from the load failure path, so the default lands once both have
 * happened. Every temperature change goes through updateCurrentTemperature, which posts the raw
 * value and a rebuilt display state. A step is shown at once, then sent to the setter, and is
 * reverted and reported through errors if that fails.
 */
package app.roomcontrol.temperature

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roomcontrol.model.RoomTemperature
import app.roomcontrol.model.TemperatureScale
import app.roomcontrol3.RoomControlFetcher
import app.roomcontrol3.RoomControlStateFetcher
import app.roomcontrol3.RoomScaleSetter
import app.roomcontrol3.RoomTemperatureSetter
import app.roomcontrol4.RoomControlTemperatureDisplay
import app.tresult.onFailure
import app.tresult.onSuccess
import app.ui.climate.TemperatureFormatter
import app.ui.extensions.clampFloat
import kotlinx.coroutines.launch
import room.control.RoomControlEvents
import timber.log.Timber
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class RoomControlTemperatureViewModel(
    private val setRoomTemperature: RoomTemperatureSetter,
    private val getRoomTemperature: RoomControlFetcher,
    private val temperatureMapper: TemperatureFormatter,
    private val getTemperatureScale: RoomControlStateFetcher,
    private val saveTemperatureScale: RoomScaleSetter,
    private val tracker: RoomControlEvents,
) : ViewModel() {
    /**
     * The bounds and default stay null until configureTemperatureRange runs; until then clamping
     * and the increase/decrease flags treat the range as unbounded.
     */
    private var defaultTemperature: Float? = null
    private var minTemperature: Float? = null
    private var maxTemperature: Float? = null
    private var temperatureLoaded: Boolean = false

    /**
     * changeTemperature and formatTemperature(null) read this, so steps are ignored until a load
     * succeeds or a default is applied.
     */
    private val temperature = MutableLiveData<RoomTemperature>()
    private var scale = TemperatureScale.Celsius
    private val uiState = MutableLiveData<RoomControlTemperatureDisplay?>(
        RoomControlTemperatureDisplay(),
    )
    val state: LiveData<RoomControlTemperatureDisplay?> = uiState
    /**
     * Failures from saving a changed temperature are posted here as one-shot events.
     */
    private val errorChannel = SingleLiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorChannel

    private fun getCurrentTemperature() {
        viewModelScope.launch {
            val result = getRoomTemperature.getRoomControl()
                .onSuccess { updateCurrentTemperature(it) }
                .onFailure { Timber.e(it) }

            // Set only on failure, so a later range configuration applies the default only when
            // the room temperature could not be loaded.
            temperatureLoaded = result.isFailure()

            // Fall back to the configured default when the room temperature could not be loaded.
            if (result.isFailure()) {
                applyDefaultTemperature()
            }
        }
    }

    private fun getCurrentTemperatureScale() {
        viewModelScope.launch {
            getTemperatureScale.getRoomControlState()
                .onSuccess {
                    scale = it
                    updateDisplayText()
                }
                .onFailure { Timber.e(it) }
        }
    }

    /**
     * Uses the given value wrapped in a new RoomTemperature, else the stored temperature, else
     * returns null. It converts only when the value's own scale differs from the display scale,
     * then formats with that scale.
     */
    private fun formatTemperature(newTemperature: Float?): String? {
        val temperature = newTemperature?.let { RoomTemperature(it) } ?: temperature.value ?: return null
        val desiredTemperature = when (scale) {
            TemperatureScale.Celsius -> {
                if (temperature.scale == TemperatureScale.Celsius) {
                    temperature.temperature
                } else {
                    temperatureMapper.fahrenheitToCelsius(temperature.temperature)
                }
            }
            TemperatureScale.Fahrenheit -> {
                if (temperature.scale == TemperatureScale.Fahrenheit) {
                    temperature.temperature
                } else {
                    temperatureMapper.celsiusToFahrenheit(temperature.temperature)
                }
            }
        }
        return temperatureMapper.format(desiredTemperature, scale)
    }

    private fun applyDefaultTemperature() {
        val min = minTemperature
        val max = maxTemperature
        // Runs only once the range is configured and a load attempt has failed; it is called
        // from both paths, so whichever completes second applies the default.
        if (min == null || max == null || !temperatureLoaded) {
            return
        }
        val defaultTemperature = defaultTemperature
        // With no stored default the floored midpoint is used, e.g. min 16 and max 25 give
        // floor(20.5) = 20.
        val temperature = defaultTemperature?.clampFloat(min, max) ?: floor((min + max) / 2)
        updateCurrentTemperature(RoomTemperature(temperature))
    }

    private fun updateCurrentTemperature(roomTemperature: RoomTemperature) {
        temperature.postValue(roomTemperature)
        // The label is formatted from the argument rather than from the LiveData, because
        // postValue delivers the new value later.
        val label = formatTemperature(roomTemperature.temperature)
        val max = maxTemperature
        val min = minTemperature
        // The comparisons are strict, so a button turns off at the bound: with max 26, a
        // temperature of 26 disables increase while 25.5 keeps it enabled.
        val increaseEnabled = max === null || roomTemperature.temperature < max
        val decreaseEnabled = min === null || roomTemperature.temperature > min

        uiState.postValue(
            RoomControlTemperatureDisplay(
                temperatureLabel = label,
                temperatureInCelsius = roomTemperature.temperature,
                allowIncrease = increaseEnabled,
                allowDecrease = decreaseEnabled,
            ),
        )
    }

    private fun updateDisplayText() {
        val label = formatTemperature(null) ?: return
        // Keeps the other display fields and replaces only the label; with no temperature yet it
        // returns early and leaves the initial empty display.
        uiState.postValue(uiState.value?.copy(temperatureLabel = label))
    }

    /**
     * The current value is converted to Celsius before delta is added, so the step is applied to a
     * Celsius value whatever scale is shown.
     */
    private fun changeTemperature(delta: Float) {
        val currentTemperature = temperature.value ?: return
        val currentTemperatureInCelsius = if (currentTemperature.scale == TemperatureScale.Celsius) {
            currentTemperature.temperature
        } else {
            temperatureMapper.fahrenheitToCelsius(currentTemperature.temperature)
        }
        // Example: at 25.8 with max 26, an increase gives 26.3, which is clamped to 26.
        val newTemperature = clampTemperature(currentTemperatureInCelsius + delta)

        updateCurrentTemperature(RoomTemperature(newTemperature))

        // The display has already moved; if the setter fails, the earlier RoomTemperature is
        // restored, and the error is posted to errors and logged. The tracker is called after the
        // setter returns, whether or not it succeeded, with the requested value.
        viewModelScope.launch {
            setRoomTemperature.setTemperature(RoomTemperature(newTemperature))
                .onFailure {
                    // Restore the previous value when the change was rejected.
                    updateCurrentTemperature(currentTemperature)
                }
                .onFailure {
                    errorChannel.postValue(it)
                }
                .onFailure { Timber.e(it) }

            // A zero delta records no event.
            if (delta > 0f) {
                tracker.increaseTemperature(newTemperature)
            } else if (delta < 0f) {
                tracker.decreaseTemperature(newTemperature)
            }
        }
    }

    /**
     * The minimum is applied before the maximum, so max wins when min exceeds max; with range
     * 16–26, 15.5 becomes 16 and 27 becomes 26.
     */
    private fun clampTemperature(value: Float): Float {
        var clampedValue = value

        val min = minTemperature
        if (min != null) {
            clampedValue = max(value, min)
        }

        val max = maxTemperature
        if (max != null) {
            clampedValue = min(clampedValue, max)
        }

        return clampedValue
    }

    fun decreaseTemperature() {
        changeTemperature(-0.5f)
    }

    fun increaseTemperature() {
        changeTemperature(0.5f)
    }

    /**
     * Stores the bounds and tries to apply the default, which takes effect only if the load has
     * already failed; otherwise the failure path applies it later. A successful load keeps its
     * value even if it lies outside the new range.
     */
    fun configureTemperatureRange(
        defaultTemperature: Float,
        minTemperature: Float,
        maxTemperature: Float,
    ) {
        this.defaultTemperature = defaultTemperature
        this.minTemperature = minTemperature
        this.maxTemperature = maxTemperature

        applyDefaultTemperature()
    }

    fun loadInitialData() {
        getCurrentTemperature()
        getCurrentTemperatureScale()
    }

    /**
     * Flips the scale and relabels at once; the new scale is saved in the background and the
     * result is not checked.
     */
    fun changeScale() {
        scale = when (scale) {
            TemperatureScale.Celsius -> TemperatureScale.Fahrenheit
            TemperatureScale.Fahrenheit -> TemperatureScale.Celsius
        }

        updateDisplayText()

        viewModelScope.launch {
            saveTemperatureScale.setScale(scale)
        }
    }

    companion object {}

    /**
     * Loading starts as soon as the view model is created, so the loads can finish before or after
     * configureTemperatureRange is called.
     */
    init {
        loadInitialData()
    }
}

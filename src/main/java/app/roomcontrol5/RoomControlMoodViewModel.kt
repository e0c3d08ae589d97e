/*
 * Keeps one display shape per room control type, seeded from palette defaults, and republishes the
 * whole map after every change. Each setter passes that type's current shape to its mapper, stores
 * the result in the map and posts the map. The CLIMATE entry is shared by fan speed and
 * temperature, and each keeps its last value in a field so the other mapper can combine them.
 * setTemperatureRange only stores the bounds, so it has to run before setTemperature for the range
 * to count.
 */
package app.roomcontrol5

import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.hotel.FanSpeed
import app.palette2.PaletteColors
import roomcontrol4.MoodShapeDisplay
import roomcontrol4.RoomControlType
import roomcontrol4.RoomControlType.BLINDS
import roomcontrol4.RoomControlType.CLIMATE
import roomcontrol4.RoomControlType.COLORS
import roomcontrol4.RoomControlType.CURTAINS
import roomcontrol4.RoomControlType.LIGHTS
import roomcontrol4.RoomControlType.MOODS
import display.control.BlindsMapper
import display.control.BrightnessColorMapper
import display.control.FanStateMapper
import display.control.PercentageColorMapper
import display.control.TemperatureColorMapper
import display.control.TemperatureNormalizer

class RoomControlMoodViewModel(
  private val moodLightMapper: BrightnessColorMapper,
  private val normalLightMapper: PercentageColorMapper,
  private val moodFanMapper: FanStateMapper,
  private val moodTemperatureMapper: TemperatureColorMapper,
  private val moodBlindsMapper: BlindsMapper,
  private val temperatureRangeMapper: TemperatureNormalizer,
) : ViewModel() {
  /**
   * All six types are seeded here and none is ever removed, so the !! lookups in the setters
   * always find an entry.
   */
  private val moodStates = mutableMapOf(
    COLORS to PaletteColors.colors(),
    LIGHTS to PaletteColors.lights(),
    BLINDS to PaletteColors.blinds(),
    CURTAINS to PaletteColors.curtains(),
    CLIMATE to PaletteColors.climate(),
    MOODS to PaletteColors.moods(),
  )

  /**
   * Starting with the seeded map means observers get the defaults before any setter runs.
   */
  private val mutableStates = MutableLiveData<Map<RoomControlType, MoodShapeDisplay>>(moodStates)
  val states: LiveData<Map<RoomControlType, MoodShapeDisplay>> = mutableStates

  /**
   * This stays null until the first setTemperature, so a fan change made earlier passes no
   * temperature to the fan mapper.
   */
  private var resolvedTemperature: Float? = null
  private var minTemperature: Float? = null
  private var maxTemperature: Float? = null
  private var fanSpeed: FanSpeed? = null

  private fun publishStates() = mutableStates.postValue(moodStates)

  /**
   * Blinds and curtains share one mapper but keep separate entries. The direction goes to the
   * mapper unchanged.
   */
  fun moveBlinds(direction: Int) {
    moodStates[BLINDS] = moodBlindsMapper.move(
      display = moodStates[BLINDS]!!,
      direction = direction,
    )
    publishStates()
  }

  fun moveCurtains(direction: Int) {
    moodStates[CURTAINS] = moodBlindsMapper.move(
      display = moodStates[CURTAINS]!!,
      direction = direction,
    )
    publishStates()
  }

  fun setFanSpeed(speed: FanSpeed) {
    fanSpeed = speed
    // The last normalized temperature is passed along so a fan change keeps the climate shape in
    // line with the current temperature.
    moodStates[CLIMATE] = moodFanMapper.applyFanSpeed(
      current = moodStates[CLIMATE]!!,
      speed = speed,
      temperaturePct = resolvedTemperature,
    )
    publishStates()
  }

  fun setLightBrightness(brightness: Float) {
    moodStates[LIGHTS] = normalLightMapper.applyPercentage(
      current = moodStates[LIGHTS]!!,
      percentage = brightness,
    )
    publishStates()
  }

  /**
   * The color may be null and is handed to the mapper as is, together with the brightness.
   */
  fun setColor(
    @ColorInt color: Int?,
    brightnessPercentage: Float,
  ) {
    moodStates[COLORS] = moodLightMapper.applyBrightness(
      current = moodStates[COLORS]!!,
      color = color,
      brightness = brightnessPercentage,
    )
    publishStates()
  }

  fun setTemperature(rawTemperature: Float) {
    // The bounds are still null here if setTemperatureRange has not been called yet.
    resolvedTemperature = temperatureRangeMapper.normalize(
      temperature = rawTemperature,
      min = minTemperature,
      max = maxTemperature,
    )
    // This mapper gets the raw temperature rather than the normalized one. Unset bounds become 0f,
    // so with no range both bounds are 0.
    moodStates[CLIMATE] = moodTemperatureMapper.applyTemperature(
      current = moodStates[CLIMATE]!!,
      temperature = rawTemperature,
      minTemperature = minTemperature ?: 0f,
      maxTemperature = maxTemperature ?: 0f,
      fanSpeed = fanSpeed,
    )
    publishStates()
  }

  fun setTemperatureRange(
    min: Float,
    max: Float,
  ) {
    // The CLIMATE shape is neither recomputed nor published here. The new bounds only take effect
    // at the next setTemperature.
    minTemperature = min
    maxTemperature = max
  }
}

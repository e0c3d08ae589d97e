/*
 * Colours a MoodShapeDisplay by temperature. The normalizer turns the temperature into a fraction
 * of the min to max range, and that fraction picks one of thirteen fixed colours. The same
 * fraction, together with the nullable fan speed, sets roundness.
 */
package display.control

import android.graphics.Color
import app.domain.hotel.FanSpeed
import roomcontrol4.MoodShapeDisplay

class TemperatureColorMapper(
    private val roundnessMapper: FanSpeedAverager,
    private val temperatureRangeMapper: TemperatureNormalizer,
) {
    private val temperatureColors = listOf(
        Color.rgb(0, 175, 239),
        Color.rgb(79, 204, 151),
        Color.rgb(141, 227, 82),
        Color.rgb(195, 247, 22),
        Color.rgb(228, 233, 0),
        Color.rgb(239, 213, 0),
        Color.rgb(255, 186, 0),
        Color.rgb(255, 154, 11),
        Color.rgb(255, 144, 25),
        Color.rgb(255, 83, 34),
        Color.rgb(255, 59, 40),
        Color.rgb(255, 35, 47),
        Color.rgb(255, 0, 56),
    )

    fun applyTemperature(
        current: MoodShapeDisplay,
        temperature: Float,
        minTemperature: Float,
        maxTemperature: Float,
        fanSpeed: FanSpeed?,
    ): MoodShapeDisplay {
        val normalizedTemp = temperatureRangeMapper.normalize(temperature, minTemperature, maxTemperature)
        // Example: a fraction of 0.5 gives 12 * 0.5 = 6.0, which is index 6, rgb(255, 186, 0). The
        // index is truncated, so neighbouring colours are never blended.
        val colorPosition = (temperatureColors.size - 1) * normalizedTemp
        val currentColorIndex = colorPosition.toInt()
        // An index outside 0 to 12, such as 13 from a fraction of 1.1, falls back to the first
        // colour and is not clamped to the last one.
        val currentColor =
            if (currentColorIndex in temperatureColors.indices) {
                temperatureColors[currentColorIndex]
            } else {
                temperatureColors[0]
            }

        // The masks drop the alpha byte that Color.rgb sets.
        val red = (currentColor shr 16) and 0xFF
        val green = (currentColor shr 8) and 0xFF
        val blue = (currentColor) and 0xFF

        return current.copy(
            colorR = red,
            colorG = green,
            colorB = blue,
            roundness = roundnessMapper.averageFanSpeed(normalizedTemp, fanSpeed),
        )
    }
}

/*
 * Formats temperatures with one decimal and a degree symbol, and converts between Celsius and
 * Fahrenheit.
 */
package app.ui.climate

import app.roomcontrol.model.TemperatureScale
import java.util.Locale

class TemperatureFormatter {

    fun format(temperature: Float, scale: TemperatureScale): String {
        val scaleString: String = when (scale) {
            TemperatureScale.Celsius -> "°C"
            TemperatureScale.Fahrenheit -> "°F"
        }

        // Locale.ENGLISH keeps a dot as the decimal separator, so 21.46 becomes "21.5".
        val valueString = String.format(
            Locale.ENGLISH,
            "%.1f",
            temperature
        )

        return StringBuilder()
            .append(valueString)
            .append(scaleString)
            .toString()
    }

    fun celsiusToFahrenheit(celsius: Float): Float {
        // For example, 25°C gives 1.8 × 25 + 32 = 77°F.
        return 1.8f * celsius + 32f
    }

    fun fahrenheitToCelsius(fahrenheit: Float): Float {
        // 0.5555.... = 1/1.8
        return (fahrenheit - 32f) * 0.5555556f
    }
}

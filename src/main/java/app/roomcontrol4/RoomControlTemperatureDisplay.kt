/*
 * Holds the temperature text and value shown, and which adjustments are enabled.
 */
package app.roomcontrol4

data class RoomControlTemperatureDisplay(
    val temperatureLabel: String? = null,
    val temperatureInCelsius: Float? = null,
    val allowIncrease: Boolean = false,
    val allowDecrease: Boolean = false,
)

/*
 * A float temperature, in Celsius unless another scale is given.
 */
package app.roomcontrol.model

data class RoomTemperature(
    val temperature: Float,
    val scale: TemperatureScale = TemperatureScale.Celsius
)

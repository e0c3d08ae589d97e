/*
 * The two scales a RoomTemperature value can be expressed in.
 */
package app.roomcontrol.model

enum class TemperatureScale {
    Celsius, Fahrenheit
}

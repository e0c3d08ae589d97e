/*
 * Analytics hooks for temperature up and down steps, confirming a set temperature, and screen
 * views.
 */
package room.control

import screen.ScreenCategory

interface RoomControlEvents {
    fun decreaseTemperature(temperature: Float)
    fun trackTemperatureSet()
    fun trackScreenView(screenCategory: ScreenCategory?)
    fun increaseTemperature(temperature: Float)
}

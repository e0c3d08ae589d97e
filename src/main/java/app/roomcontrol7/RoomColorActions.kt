/*
 * Declares the slider, hex color, submit and screen-view callbacks that RoomColorTracker turns
 * into analytics.
 */
package app.roomcontrol7

import screen.ScreenCategory

interface RoomColorActions {
    fun onBrightnessChanged(brightness: Float)
    fun submitColor()
    fun setColorHex(colorHex: String)
    fun trackScreenView(screenCategory: ScreenCategory?)
}

/*
 * Declares the analytics callbacks that a room control tracker must implement.
 */
package app.solletro

import screen.ScreenCategory

interface RoomControlTrackerContract {
    fun onBrightnessChanged(brightness: Float)
    fun onNormalLightsViewed(screenCategory: ScreenCategory?)
}

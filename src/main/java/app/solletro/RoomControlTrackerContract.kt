package app.solletro

import app.analytics.ScreenCategory

/**
 * Analytics hooks for room control screens, implemented by RoomControlTracker.
 */
interface RoomControlTrackerContract {
    fun onBrightnessChanged(brightness: Float)
    fun onNormalLightsViewed(screenCategory: ScreenCategory?)
}

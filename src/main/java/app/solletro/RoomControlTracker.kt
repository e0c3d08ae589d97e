/*
 * Forwards room control slider and screen actions to the analytics tracker.
 */
package app.solletro

import app.analytics.Tracker
import screen.ScreenCategory

class RoomControlTracker(private val tracker: Tracker) : RoomControlTrackerContract {
    /**
     * The brightness value is not sent; only the event name is logged.
     */
    override fun onBrightnessChanged(brightness: Float) {
        tracker.logBundleEvent("room_control_intensity_slider_moved")
    }

    override fun onNormalLightsViewed(screenCategory: ScreenCategory?) {
        // A null category passes null as the screen category.
        tracker.trackScreen("Roomcontrols - normal lights", screenCategory?.value)
    }

    companion object
}

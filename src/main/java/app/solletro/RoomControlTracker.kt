package app.solletro

import app.analytics.ScreenCategory
import app.analytics.Tracker

class RoomControlTracker(private val tracker: Tracker) : RoomControlTrackerContract {
    override fun onBrightnessChanged(brightness: Float) {
        tracker.logBundleEvent("room_control_intensity_slider_moved")
    }

    override fun onNormalLightsViewed(screenCategory: ScreenCategory?) {
        // A null screenCategory still records the screen view, with a null category.
        tracker.trackScreenView("Roomcontrols - normal lights", screenCategory?.value)
    }

    companion object
}

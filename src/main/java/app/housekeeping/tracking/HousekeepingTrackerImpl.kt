/*
 * Maps each housekeeping action to one Tracker call. A single-day toggle becomes an event with the
 * day number as text. Toggle-all and landing become button clicks, and the landing screen becomes
 * a screen view.
 */
package app.housekeeping.tracking

import app.analytics.Tracker

class HousekeepingTrackerImpl(private val tracker: Tracker) : HousekeepingTracker {
    override fun trackDayToggle(dayAfterFirstNight: Int) {
        tracker.trackEvent("housekeeping_perday_toggle_individualday", mapOf("value" to dayAfterFirstNight.toString()))
    }

    override fun trackToggleAll() {
        tracker.trackButtonClick("housekeeping_perday_toggle_all")
    }

    override fun trackLanding() {
        tracker.trackButtonClick("housekeeping_perday_landing")

    }

    override fun trackLandingScreen() {
        tracker.trackScreen("Housekeeping - Landing", "Housekeeping")
    }
}

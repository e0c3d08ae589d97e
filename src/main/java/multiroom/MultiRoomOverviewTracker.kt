/*
 * Sends one analytics event per call with the check-in flag as text, so a null flag is sent as
 * "null".
 */
package multiroom

import app.analytics.Tracker

class MultiRoomOverviewTracker(
    private val tracker: Tracker
) : MultiRoomOverviewTracking {
    override fun trackCheckinOpen(checkinIsOpen: Boolean?) {
        tracker.trackEvent("booking_multi_room_overview", mapOf(
            "details" to checkinIsOpen.toString()
        ))
    }

    companion object {}

}

/*
 * Sends room assignment outcomes as named events: a success sends two events in order, and a
 * failure sends one.
 */
package app.checkin

import app.analytics.Tracker

class AssignRoomTracker(
    private val tracker: Tracker
) : RoomAssignmentListener {
    companion object {}

    override fun trackSuccess() {
        tracker.trackEvent("assign_room_success")
        tracker.trackEvent("claimyourroom_confirmation")
    }

    override fun trackFailure() {
        tracker.trackEvent("assign_room_failure")
    }
}

/*
 * Sends guest details analytics through two trackers. The guest relation goes to the role tracker
 * with a fixed screen name and key. Next-step availability becomes a single event on the general
 * tracker.
 */
package app.checkin.tracking2

import app.analytics.Tracker
import app.checkin4.Reservation
import app.obletec.RoleTracking

class GuestDetailsTrackerImpl(
    private val tracker: Tracker,
    private val screenTracker: RoleTracking
) : GuestDetailsTracker {
    override fun trackRelation(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Checkin - guest details", "checkinCheckDetails", relation)
    }

    override fun trackNextStep(nextStepOpen: Boolean, checkinOpen: Boolean?) {
        val event = "checkin_guest_details"
        // true gives nextStepAvailable and false gives nextStepUnavailable, sent under the key
        // details.
        val details = if (nextStepOpen) "nextStepAvailable" else "nextStepUnavailable"
        tracker.trackEvent(event, mapOf("details" to details))
    }

    companion object
}

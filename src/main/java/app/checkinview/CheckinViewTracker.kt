/*
 * Reports check-in view analytics: the select-view screen goes to RoleTracking with the guest
 * relation, while claiming a room sends Tracker a select_view event naming the title and then a
 * landing screen with a null category.
 */
package app.checkinview

import app.analytics.Tracker
import app.checkin4.Reservation
import app.obletec.RoleTracking

class CheckinViewTracker(private val tracker: Tracker, private val screenTracker: RoleTracking) :
    CheckinViewEvents {
    override fun trackSelectView(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Select view", "CheckinViewFragment", relation)
    }

    override fun trackClaimYourRoom(title: String) {
        tracker.trackEvent("select_view", mapOf("name" to title))
        tracker.trackScreen("claim_your_room_landing", null)
    }
}

/*
 * Reports key card and check-in events to analytics through two channels. Plain events, some with
 * string parameters, go to the Tracker. Calls that pass a title, a fragment name and the guest
 * relation go to RoleTracking. Each method makes exactly one call and keeps no state, so calls may
 * come in any order.
 */
package app.keycard.navigation

import app.analytics.Tracker
import app.checkin4.Reservation
import app.obletec.RoleTracking

class KeycardAnalyticsTracker(
    private val tracker: Tracker,
    private val screenTracker: RoleTracking
) : KeycardTracking {
    override fun trackPassportCheckinSuccess() {
        tracker.trackEvent("checkin_success_with_passport")
    }

    override fun trackKeyCardLinkAttempts(attempts: Int, secondKey: Boolean) {
        // Both values are sent as strings, so 3 attempts on a second key give attempts "3" and
        // type "second".
        tracker.trackEvent("key_card_link_attempts", mapOf(
            "attempts" to attempts.toString(),
            "type" to if (secondKey) "second" else "first"
        ))
    }

    override fun trackCheckinKeyCardSuccess(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Create Keycard - success","checkinKeyCardSuccessFragment", relation)
    }

    override fun trackCheckinKeyCardFailed(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Create Keycard - checkin failed","checkinKeyCardKioskFragment", relation)
    }

    override fun trackKeyCardSuccess() {
        tracker.trackEvent("keycard_success")
    }

    override fun trackCreateKeyCard(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Create Keycard","checkinKeyCardFragment", relation)
    }

    override fun trackAskAmbassador(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Create Keycard - ask ambassador","checkinKeyCardAmbassadorFragment", relation)
    }

    companion object {}
}

/*
 * Records the given guest relation as a role event, always tagged with the same two fixed screen
 * labels for the single-option check-in step.
 */
package checkin.tracking

import app.checkin4.Reservation
import app.obletec.RoleTracking

class CheckInRelationTracker(private val screenTracker: RoleTracking) : CheckInRelationTrackerApi {
    override fun trackCheckInRelation(relation: Reservation.GuestRelation) {
        screenTracker.trackRole(
            "Checkin - Single option",
            "checkInSingleOptionFragment",
            relation,
        )
    }
}

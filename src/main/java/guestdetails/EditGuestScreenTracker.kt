/*
 * Reports the edit guest details view to RoleTracking with a fixed title, a fixed fragment name
 * and the given guest relation.
 */
package guestdetails

import app.checkin4.Reservation
import app.obletec.RoleTracking

class EditGuestScreenTracker(private val screenTracker: RoleTracking) : EditGuestTracking {
    override fun trackEditGuestDetails(relation: Reservation.GuestRelation) {
        screenTracker.trackRole("Edit guest details", "editGuestFragment", relation)
    }

    companion object {}
}

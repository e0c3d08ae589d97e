/*
 * Declares the one call that reports a reservation's guest relation for tracking.
 */
package checkin.tracking

import app.checkin4.Reservation

interface CheckInRelationTrackerApi {
    fun trackCheckInRelation(relation: Reservation.GuestRelation)
}

/*
 * Declares the single hook for reporting the edit guest details view.
 */
package guestdetails

import app.checkin4.Reservation

interface EditGuestTracking {
    fun trackEditGuestDetails(relation: Reservation.GuestRelation)
}

/*
 * Declares check-in view analytics: a role-tracked screen and a claim-room action.
 */
package app.checkinview

import app.checkin4.Reservation

interface CheckinViewEvents {
    fun trackSelectView(relation: Reservation.GuestRelation)
    fun trackClaimYourRoom(title: String)
}

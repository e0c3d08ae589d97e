/*
 * Declares analytics hooks for a guest relation and for next-step availability.
 */
package app.checkin.tracking2

import app.checkin4.Reservation

interface GuestDetailsTracker {
    fun trackRelation(relation: Reservation.GuestRelation)
    fun trackNextStep(nextStepOpen: Boolean, checkinOpen: Boolean?)
}

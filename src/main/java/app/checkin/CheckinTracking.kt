/*
 * Contract for reporting check-in flow events, including extras, room suggestion popups,
 * balance-based continue and detail views, guest edits and final success. Callers depend only on
 * this interface, not on where events are sent.
 */
package app.checkin

import app.checkin4.RecommendedRoomReason
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra

interface CheckinTracking {
    fun trackViewExtras(reservation: ReservationDetails)
    fun trackLastStep()
    fun trackDeclineRoom(reason: RecommendedRoomReason)
    /**
     * The balance and guaranteeNeeded together decide which balance action gets reported.
     */
    fun trackContinue(
        balance: ReservationDetailedBalance,
        guaranteeNeeded: Boolean,
        addedExtras: List<ReservationExtra>
    )
    fun trackSuccess()
    fun trackTalraToToggle(accepted: Boolean)
    fun trackGuestEdit(guest: Reservation.GuestRelation, newGuest: Boolean)
    fun trackEditInvoiceAddress()
    fun trackViewDetails(
        balance: ReservationDetailedBalance,
        guaranteeNeeded: Boolean
    )
    fun trackViewTalraTo()
    fun trackAcceptRoom(reason: RecommendedRoomReason)
    fun trackSuggestedRoom(reason: RecommendedRoomReason)
}

/*
 * Returns true if at least one reservation has HISTORY status, so an empty list gives false.
 */
package app.convenience4

import app.checkin4.Reservation

class HasHistoryReservation {
    fun hasHistoryReservation(reservations: List<Reservation>): Boolean {
        return reservations.any { reservation ->
            reservation.status == Reservation.ReservationStatus.HISTORY
        }
    }
}

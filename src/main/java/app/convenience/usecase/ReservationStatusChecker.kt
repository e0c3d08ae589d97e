/*
 * Reports whether a reservation overview is active, meaning its overall status is RESERVED or
 * IN_HOUSE.
 */
package app.convenience.usecase

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.checkin4.overallStatus

class ReservationStatusChecker {
    fun isActive(reservationOverview: ReservationOverview): Boolean {
        // The status comes from the overallStatus extension rather than a stored field.
        val overallStatus = reservationOverview.overallStatus()
        return overallStatus == Reservation.ReservationStatus.RESERVED ||
                overallStatus == Reservation.ReservationStatus.IN_HOUSE
    }
}

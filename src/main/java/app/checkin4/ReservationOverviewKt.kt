/*
 * Derives summary facts from a reservation overview: one status that stands for the whole list,
 * and whether the list holds more than one reservation.
 */
package app.checkin4

import app.checkin4.Reservation.ReservationStatus

// Picks the most relevant status across all reservations, in priority order.
fun ReservationOverview.overallStatus(): ReservationStatus {
    // The first matching branch wins, so [CANCELLED, RESERVED] gives RESERVED; an empty list, or
    // one with only other statuses, gives UNKNOWN.
    return when {
        reservations.any { it.status == ReservationStatus.IN_HOUSE } -> ReservationStatus.IN_HOUSE
        reservations.any { it.status == ReservationStatus.RESERVED } -> ReservationStatus.RESERVED
        reservations.any { it.status == ReservationStatus.HISTORY } -> ReservationStatus.HISTORY
        reservations.any { it.status == ReservationStatus.CANCELLED } -> ReservationStatus.CANCELLED
        else -> ReservationStatus.UNKNOWN
    }
}

fun ReservationOverview.hasMultipleReservations(): Boolean {
    return reservations.size > 1
}

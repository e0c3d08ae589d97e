/*
 * Picks one reservation from an overview. It sorts them by check-in date, then takes the earliest
 * one in the status order IN_HOUSE, RESERVED, HISTORY, CANCELLED. If none of those match, it takes
 * the earliest overall.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import app.checkin4.ReservationOverview

class RoomSelector {
    fun selectRoom(overview: ReservationOverview): Reservation {
        // An empty reservation list makes the final first() throw NoSuchElementException.
        val reservations = overview.reservations.sortedWith(RoomOrderComparator())

        // Earliest reservation by status priority, falling back to the earliest overall
        return reservations.firstOrNull { it.status == Reservation.ReservationStatus.IN_HOUSE }
            ?: reservations.firstOrNull { it.status == Reservation.ReservationStatus.RESERVED }
            ?: reservations.firstOrNull { it.status == Reservation.ReservationStatus.HISTORY }
            ?: reservations.firstOrNull { it.status == Reservation.ReservationStatus.CANCELLED }
            ?: reservations.first()
    }

    /**
     * sortedWith is stable, so reservations with the same date keep their overview order.
     */
    private class RoomOrderComparator : Comparator<Reservation> {
        override fun compare(o1: Reservation, o2: Reservation): Int {
            return compareValues(o1.checkInDateNoTime, o2.checkInDateNoTime)
        }
    }
}

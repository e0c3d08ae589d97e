/*
 * Expands a reservation into each calendar day it spans, including both the check-in and check-out
 * days.
 */
package housekeeping6

import app.checkin4.Reservation
import app.common.extension.startOfDay
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * From reservation to a series of dates
 */
class ReservationDateMapper() {

    fun expandToDates(reservation: Reservation): List<LocalDate> {
        val noDays = ChronoUnit.DAYS.between(
            reservation.checkInDateNoTime.startOfDay,
            reservation.checkOutDateNoTime.startOfDay
        )
        // The range 0..noDays is inclusive. Check-in on the 1st and check-out on the 3rd gives
        // noDays 2 and three dates. A check-out before check-in leaves the range, and so the list,
        // empty.
        return (0..noDays).map { days: Long ->
            reservation.checkInDateNoTime.toLocalDate().plusDays(days)
        }
    }

}

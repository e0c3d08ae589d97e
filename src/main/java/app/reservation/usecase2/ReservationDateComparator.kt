/*
 * Orders reservations latest check-out first, because the arguments to compareValues are swapped.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import java.util.Comparator

class ReservationDateComparator : Comparator<Reservation> {
    override fun compare(
        former: Reservation,
        latter: Reservation
    ): Int = compareValues(latter.checkOutDateNoTime, former.checkOutDateNoTime)
}

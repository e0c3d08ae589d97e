/*
 * Counts a reservation as ongoing only when its status is RESERVED or IN_HOUSE; every other status
 * gives false.
 */
package app.convenience.usecase

import app.checkin4.Reservation

class IsReservationOngoing {

    suspend operator fun invoke(reservation: Reservation): Boolean {
        return reservation.status == Reservation.ReservationStatus.RESERVED
                || reservation.status == Reservation.ReservationStatus.IN_HOUSE
    }
}

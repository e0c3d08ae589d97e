/*
 * Bundles the reservation list, the selected reservation (possibly none), its state and optional
 * details.
 */
package app.convenience.model

import app.checkin4.Reservation
import app.checkin4.ReservationDetails

data class ConvenienceStateDetails(
    val reservations: List<Reservation>,
    val reservation: Reservation?,
    val reservationState: ReservationState,
    val reservationDetails: ReservationDetails?
)

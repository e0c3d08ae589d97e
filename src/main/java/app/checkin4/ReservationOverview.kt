/*
 * Groups a list of reservations under one reservation ID as an immutable value.
 */
package app.checkin4

import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class ReservationOverview(
    val id: ReservationID,
    val reservations: List<Reservation>
)

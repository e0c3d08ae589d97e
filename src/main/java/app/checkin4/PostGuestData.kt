/*
 * Describes one guest to submit for a reservation, with role, index among guests and optional
 * notify flag.
 */
package app.checkin4

import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class PostGuestData(
    val reservationId: ReservationID,
    val amadeusGuestId: Long?,
    val guestType: GuestType,
    val guestIndex: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val notify: Boolean?
)

/*
 * Models a booked hotel stay with its people count, zoned check-in and check-out dates, status and
 * the user's relations to it. From these it derives a night count and one effective relation.
 */
package app.checkin4

import app.hotel4.Hotel
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.ceil

data class Reservation(
    val identifier: ReservationID,
    val hotel: Hotel,
    val people: Int,
    val checkInDateNoTime: ZonedDateTime,
    val checkOutDateNoTime: ZonedDateTime,
    val status: ReservationStatus,
    val isAfterStay: Boolean,
    val numberOfSegments: Int? = null,
    val numberOfRoomsForUser: Int? = null,
    val overviewId: ReservationID? = null,
    val relations: List<GuestRelation>
) {
    enum class ReservationStatus {
        RESERVED, IN_HOUSE, NO_SHOW, CANCELLED, HISTORY, UNKNOWN
    }

    enum class GuestRelation {
        BOOKER, GUEST_PRIMARY, GUEST_SECONDARY, UNKNOWN
    }

    val numberOfNights: Int
        get() {
            // The zones are dropped, so the span is measured on local wall-clock times.
            val duration = Duration.between(checkInDateNoTime.toLocalDateTime(), checkOutDateNoTime.toLocalDateTime())
            val daysExact = duration.seconds.toFloat() / 86400f
            // A partial day rounds up, so 36 hours gives 1.5 and then 2 nights.
            return ceil(daysExact).toInt()
        }

    /**
     * Picks by priority GUEST_PRIMARY, then GUEST_SECONDARY, then BOOKER, so [BOOKER,
     * GUEST_SECONDARY] yields GUEST_SECONDARY and an empty list yields UNKNOWN.
     */
    val guestRelation get() = when {
        GuestRelation.GUEST_PRIMARY in relations -> GuestRelation.GUEST_PRIMARY
        GuestRelation.GUEST_SECONDARY in relations -> GuestRelation.GUEST_SECONDARY
        GuestRelation.BOOKER in relations -> GuestRelation.BOOKER
        else -> GuestRelation.UNKNOWN
    }
}

/*
 * Holds a booking code together with the reservation IDs of its segments.
 */
package app.booking.cart2

import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class BookingCartConfirmData (
    val bookingCode : String,
    val segmentCodes : List<ReservationID>

)

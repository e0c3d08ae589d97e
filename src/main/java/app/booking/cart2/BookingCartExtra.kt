/*
 * Pairs an extra hotel service with the quantity ordered and its price.
 */
package app.booking.cart2

import app.domain.hotel.HotelReservationExtraService

data class BookingCartExtra(
    val price: Double,
    val quantity: Int,
    val extra: HotelReservationExtraService,
)

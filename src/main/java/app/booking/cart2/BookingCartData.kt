/*
 * Carries one booking cart: the hotel, the stay dates, room, guest and night counts, the rate
 * plan, prices with extras and taxes, and optional V2 booking and reservation codes. Arrival and
 * departure may be null.
 */
package app.booking.cart2

import app.hotel4.HotelDetails
import java.time.LocalDate

data class BookingCartData(
    val cartId: String,
    val hotel: HotelDetails,
    val arrival: LocalDate?,
    val departure: LocalDate?,
    val rooms: Int,
    val adults: Int,
    val nights: Int,
    val ratePlan: String,
    val totalNightsPrice: Double,
    val extras: List<BookingCartExtra>,
    val taxes: Double,
    val total: Double,
    val currency: String,
    val bookingCodeV2: String?,
    val reservationCodeV2: String?

){

}

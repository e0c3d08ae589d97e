/*
 * Carries the completed selection; timeSpan is the only mutable property, and promoCode may be
 * null.
 */
package booking.navigation

import app.hotel4.Hotel
import booking.BookingCalendarTimeSpan

data class BookingLandingCompleteDisplay(
    var timeSpan: BookingCalendarTimeSpan,
    val destination: Hotel,
    val rooms: Int,
    val guests: Int,
    val promoCode: String?
)

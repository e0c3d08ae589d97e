/*
 * Reads hotel, room, guest, stay-date and promo parameters from a URI into UrlBookingInfo. Stay
 * dates come from epoch-second strings converted to UTC calendar dates.
 */
package t00

import android.net.Uri
import booking.BookingCalendarTimeSpan
import booking.UrlBookingInfo
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class UrlBookingInfoMapper {

    /**
     * Both dates must parse, or there is no span at all.
     */
    private fun parseStayDates(arrival: String?, departure: String?): BookingCalendarTimeSpan? {
        val arrival = parseEpochSecondsToDate(arrival) ?: return null
        val departure = parseEpochSecondsToDate(departure) ?: return null

        return BookingCalendarTimeSpan(arrival, departure)
    }

    /**
     * Whole seconds are read at UTC. "86400" gives 1970-01-02, and non-numeric text gives null.
     */
    private fun parseEpochSecondsToDate(timeStamp: String?): LocalDate? =
        timeStamp?.toLongOrNull()?.let {
            Instant.ofEpochSecond(it).atOffset(ZoneOffset.UTC).toLocalDate()
        }

    /**
     * hotel_code is required, and every other field may be null.
     */
    fun mapBookingInfo(uri: Uri): UrlBookingInfo? {
        val hotelCode = uri.getQueryParameter("hotel_code") ?: return null
        val rooms = uri.getQueryParameter("rooms")?.toIntOrNull()
        val guests = uri.getQueryParameter("guests")?.toIntOrNull()
        val stayDates =
            parseStayDates(
                uri.getQueryParameter("arrival"),
                uri.getQueryParameter("departure")
            )
        val promoCode = uri.getQueryParameter("promo")
        return UrlBookingInfo(hotelCode, rooms, guests, stayDates, promoCode)
    }
}

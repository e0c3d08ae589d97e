/*
 * Re-expresses a moment in the hotel city's time zone, keeping the same instant; ZoneId.of throws
 * on an invalid zone ID.
 */
package app.checkin4

import app.hotel4.Hotel
import java.time.ZoneId
import java.time.ZonedDateTime

fun Hotel.convertToHotelTime(time: ZonedDateTime): ZonedDateTime {
    return time.withZoneSameInstant(
        ZoneId.of(this.city.timeZone)
    )
}

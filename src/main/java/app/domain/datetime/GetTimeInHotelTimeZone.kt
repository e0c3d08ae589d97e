/*
 * Shows GetTime's instant in the hotel city's zone; ZoneId.of throws if timeZone isn't a valid ID.
 */
package app.domain.datetime

import app.factories.GetTime
import app.hotel4.Hotel
import java.time.ZoneId
import java.time.ZonedDateTime

class GetTimeInHotelTimeZone(private val getTime: GetTime) {
    suspend operator fun invoke(hotel: Hotel): ZonedDateTime =
        getTime().withZoneSameInstant(ZoneId.of(hotel.city.timeZone))
}

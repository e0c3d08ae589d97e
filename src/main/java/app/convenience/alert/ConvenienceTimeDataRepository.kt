/*
 * Reports the current time of day for a hotel: the time from GetTime is shifted into the hotel
 * city's time zone, its local wall-clock date-time is taken, and TimeOfDayMapper classifies it.
 */
package app.convenience.alert

import app.booking.options.TimeOfDay
import app.factories.GetTime
import app.hotel4.Hotel
import app.mapping.TimeOfDayMapper
import app.mapping.TimeframeMapper
import app.reservation.store.HotelConfigSource
import java.time.ZoneId
import java.time.ZonedDateTime

class ConvenienceTimeDataRepository(
    private val timeMapper: TimeOfDayMapper,
    private val timeframeMapper: TimeframeMapper,
    private val getTime: GetTime
) : HotelConfigSource {

    // Falls back to the device time when there is no hotel
    private suspend fun getTime(hotel: Hotel?): ZonedDateTime {
        return hotel?.let {
            getZonedHotelTime(it)
        } ?: ZonedDateTime.now()
    }

    /**
     * Keeps the same instant in a new zone, so 12:00 UTC with a city zone of Asia/Tokyo becomes
     * 21:00; ZoneId.of throws for a malformed zone id.
     */
    private suspend fun getZonedHotelTime(hotel: Hotel): ZonedDateTime =
        getTime.invoke()
            .withZoneSameInstant(ZoneId.of(hotel.city.timeZone))

    override suspend fun loadHotelConfig(hotel: Hotel?): TimeOfDay {
        return timeMapper.mapTimeOfDay(getTime(hotel).toLocalDateTime())
    }
}

/*
 * Builds calendar event data for a hotel stay. The title is a translated template with the hotel
 * name filled in, and the location is the hotel's street. Both times come from the check-in and
 * check-out dates set to hour 12 and read as UTC. mapReservation takes a reservation's hotel and
 * date-only fields and hands them to map.
 */
package app.calendar

import app.checkin4.Reservation
import app.hotel4.Hotel
import app.translate.Translate
import java.time.LocalDateTime
import java.time.ZoneOffset

class CalendarIntentDataMapper(private val translate: Translate) {

    suspend fun map(
        hotel: Hotel,
        checkInDate: LocalDateTime,
        checkOutDate: LocalDateTime,
    ): CalendarIntentData {
        val title = translate.translate(
            "reservation.calendar_event.title",
            "[HOTEL_NAME]" to hotel.hotelName,
        )
        val location = hotel.location.street
        // Only the hour is replaced, so minutes and seconds stay as given. Epoch seconds are
        // multiplied by 1,000 to get millis, so 86,400 s becomes 86,400,000 ms.
        val beginTimeMillis = 1_000 * checkInDate
            .withHour(12)
            .toEpochSecond(ZoneOffset.UTC)
        val endTimeMillis = 1_000 * checkOutDate
            .withHour(12)
            .toEpochSecond(ZoneOffset.UTC)

        // isAllDay is always true here, so the noon times only fix which days the event covers.
        return CalendarIntentData(
            title = title,
            location = location,
            beginTimeMillis = beginTimeMillis,
            endTimeMillis = endTimeMillis,
            isAllDay = true,
        )
    }

    suspend fun mapReservation(reservation: Reservation): CalendarIntentData {
        return map(
            reservation.hotel,
            reservation.checkInDateNoTime.toLocalDateTime(),
            reservation.checkOutDateNoTime.toLocalDateTime(),
        )
    }

    private companion object
}

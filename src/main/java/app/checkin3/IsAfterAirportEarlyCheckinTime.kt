/*
 * Answers whether now, in the hotel city's time zone, is past the airport early check-in time on
 * the check-in day, or before check-out time on the following day. invoke takes the check-in time
 * and hotel from the reservation and now from timeSource, then delegates to isAfterCheckinTime,
 * which also accepts a fixed now.
 */
package app.checkin3

import app.checkin4.ReservationDetails
import app.factories.GetTime
import app.hotel4.HotelDetails
import java.time.ZoneId
import java.time.ZonedDateTime

class IsAfterAirportEarlyCheckinTime(
    private val timeSource: GetTime,
) {

    suspend operator fun invoke(
        details: ReservationDetails,
    ): Boolean {
        val checkInDate = details.checkInTime
        val hotelDetails = details.hotelDetails

        val nowInGmt = timeSource.invoke()
        return isAfterCheckinTime(checkInDate, hotelDetails, nowInGmt)
    }

    fun isAfterCheckinTime(
        checkInDate: ZonedDateTime,
        hotelDetails: HotelDetails,
        now: ZonedDateTime,
    ): Boolean {

        val nowHotelTz = now.withZoneSameInstant(ZoneId.of(hotelDetails.hotel.city.timeZone))

        // Days are matched by year and day-of-year, and checkInDate keeps its own zone rather than
        // being converted.
        if (nowHotelTz.year != checkInDate.year || nowHotelTz.dayOfYear != checkInDate.dayOfYear) {
            // on the day after check-in it stays open until check-out time
            val nextDay = checkInDate.plusDays(1)

            if(nowHotelTz.year == nextDay.year && nowHotelTz.dayOfYear == nextDay.dayOfYear) {
                if (nowHotelTz.toLocalTime() < hotelDetails.checkInOutConfiguration.checkOutTime) {
                    return true
                }
            }

            return false
        }

        // The check is strictly after, so a time equal to airportEarlyCheckInTime gives false.
        if (nowHotelTz.toLocalTime() > hotelDetails.checkInOutConfiguration.airportEarlyCheckInTime) {
            return true
        }

        return false
    }

}

/*
 * Answers whether now, in the hotel city's time zone, is past earlyCheckInTime on the check-in
 * day, or before check-out time on the following day. invoke supplies now from timeSource and
 * delegates to isAfterCheckinTime, which also accepts a fixed now.
 */
package app.checkin3

import app.checkin4.ReservationDetails
import app.factories.GetTime
import app.hotel4.HotelDetails
import java.time.ZoneId
import java.time.ZonedDateTime

class IsAfterEarlyCheckinTime(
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
        hotel: HotelDetails,
        now: ZonedDateTime,
    ): Boolean {

        val nowHotelTz = now.withZoneSameInstant(ZoneId.of(hotel.hotel.city.timeZone))

        if (nowHotelTz.year != checkInDate.year || nowHotelTz.dayOfYear != checkInDate.dayOfYear) {
            // on the day after check-in it stays open until check-out time
            val nextDay = checkInDate.plusDays(1)

            // For example, with check-in on the 10th and checkOutTime 11:00, 09:00 on the 11th
            // gives true, while 11:00 on the 11th or any time on the 12th gives false.
            if(nowHotelTz.year == nextDay.year && nowHotelTz.dayOfYear == nextDay.dayOfYear) {
                if (nowHotelTz.toLocalTime() < hotel.checkInOutConfiguration.checkOutTime) {
                    return true
                }
            }

            return false
        }

        // A time exactly equal to earlyCheckInTime gives false.
        if (nowHotelTz.toLocalTime() > hotel.checkInOutConfiguration.earlyCheckInTime) {
            return true
        }

        return false
    }

}

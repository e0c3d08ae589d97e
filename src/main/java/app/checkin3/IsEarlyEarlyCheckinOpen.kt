/*
 * Answers whether now, in the hotel city's time zone, lies strictly between
 * airportEarlyCheckInTime and earlyCheckInTime on the check-in day. invoke takes now from
 * timeSource and delegates to isWithinEarlyCheckinWindow. Unlike the two after-time checks, the
 * following day never counts here.
 */
package app.checkin3

import app.checkin4.ReservationDetails
import app.factories.GetTime
import app.hotel4.HotelDetails
import java.time.ZoneId
import java.time.ZonedDateTime

    /**
     * Date check in Hotel Timezone
     * Hour check in Hotel Datetime
     */

    class IsEarlyEarlyCheckinOpen(
        private val timeSource: GetTime,
    ) {

        suspend operator fun invoke(
            reservation: ReservationDetails
        ): Boolean {

            val checkInTimeLocalHotel = reservation.checkInTime
            val hotel = reservation.hotelDetails

            val nowGMTTime = timeSource.invoke()

            return isWithinEarlyCheckinWindow(checkInTimeLocalHotel, hotel, nowGMTTime)
        }


        fun isWithinEarlyCheckinWindow(
            checkInDate: ZonedDateTime,
            hotelDetails: HotelDetails,
            now: ZonedDateTime,
        ): Boolean {
            val time = hotelDetails.checkInOutConfiguration.airportEarlyCheckInTime

            // A null airport time means there is no window, so the result is false.
            if (time != null) {

                val nowHotelDatetime = now.withZoneSameInstant(ZoneId.of(hotelDetails.hotel.city.timeZone))
                if (nowHotelDatetime.year == checkInDate.year && nowHotelDatetime.dayOfYear == checkInDate.dayOfYear) {
                    // For example, with an airport time of 08:00 and an early time of 12:00, 10:00
                    // on the check-in day gives true, while 08:00, 12:00 and 13:00 give false.
                    if(nowHotelDatetime.toLocalTime() > time) {

                        if(nowHotelDatetime.toLocalTime() < hotelDetails.checkInOutConfiguration.earlyCheckInTime) {
                            return true
                        }
                    }
                }

            }

            return  false
        }

    }

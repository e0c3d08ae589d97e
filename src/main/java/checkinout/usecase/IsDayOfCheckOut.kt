package checkinout.usecase

import app.checkin4.Reservation.ReservationStatus
import app.checkin4.ReservationDetails
import app.factories.GetTime
import java.time.ZoneId

class IsDayOfCheckOut(
    private val getTime: GetTime,
) {
    /**
     * Day of checkout is determined as the day check out time takes place and the reservation is in house.
     */
    suspend operator fun invoke(details: ReservationDetails): Boolean {
        if (details.reservation.status != ReservationStatus.IN_HOUSE) return false

        // The result is true only once the hotel's checkout time has passed on the checkout date,
        // not for the whole day.
        return isAfterCheckOutTime(details)
    }

    private suspend fun isAfterCheckOutTime(details: ReservationDetails): Boolean {
        // The current time is converted to the hotel's time zone, so the date and time follow the
        // hotel's local clock rather than the device's.
        val nowAtHotel = getTime()
            .withZoneSameInstant(ZoneId.of(details.hotelDetails.hotel.city.timeZone))
            .toLocalDateTime()

        // Day of year and year are checked together, because day of year alone would also match
        // the same date in another year. At exactly checkout time, the result is false.
        return when {
            // ensure today is check out date.
            details.reservation.checkOutDateNoTime.dayOfYear != nowAtHotel.dayOfYear ||
                details.reservation.checkOutDateNoTime.year != nowAtHotel.year -> false
            details.hotelDetails.checkInOutConfiguration.checkOutTime < nowAtHotel.toLocalTime() -> true
            else -> false
        }
    }
}

/*
 * Decides whether the housekeeping opt-in is shown. It is always shown for a non-login state and
 * never shown without details. Otherwise it is shown only for an in-house stay of two or more
 * nights, before the hotel's cutoff.
 */
package app.housekeeping4

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.factories.GetTime
import java.time.ZoneId

class IsOptInHousekeepingVisible(
    private val getTime: GetTime,
) {
    suspend fun isVisible(details: ReservationDetails?, state: ReservationState?): Boolean {
        when {
            state == ReservationState.NON_LOGIN -> return true
            details != null -> return isOptInHousekeepingVisible(details)
            else -> return false
        }
    }

    private suspend fun isOptInHousekeepingVisible(
        details: ReservationDetails
    ): Boolean {
        val now = getTime()

        // Converts the current instant to the hotel's zone so the cutoff is compared in local
        // hotel time.
        val timeZone = ZoneId.of(details.hotelDetails.hotel.city.timeZone)
        val time = now.withZoneSameInstant(timeZone)
        val optInTime = details.hotelDetails.roomControlConfiguration.cleaningOptions?.optInWindowStartTime ?: return false
        // The cutoff is the opt-in start time on the day before checkout. For example, a 10:00
        // start gives 10:00 on the previous day, and from then on the opt-in is hidden.
        val checkoutDate = details.reservation.checkOutDateNoTime
            .minusDays(1)
            .withHour(optInTime.hour)
            .withMinute(optInTime.minute)

        return !(details.hotelDetails.roomControlConfiguration.cleaningOptions == null ||
                details.reservation.status != Reservation.ReservationStatus.IN_HOUSE ||
                details.reservation.numberOfNights < 2 ||
                time >= checkoutDate)
    }
}

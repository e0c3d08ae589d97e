/*
 * Sends a stay change to the reservation service together with a notify-guests flag. Any omitted
 * dates or guest count are taken from the current reservation, using the same fill-in rules as
 * ReservationAvailabilityChecker.
 */
package reservation.checkin2

import app.checkin4.ReservationDetails
import app.tresult.TResult
import java.time.LocalDate
import reservation3.ReservationService

class StayDetailsUpdater(
    private val repository: ReservationService
) {

    suspend fun updateStayDetails(
        details: ReservationDetails,
        notifyGuests: Boolean,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        numberOfGuests: Int? = null,
    ): TResult<Unit> {
        // For example, passing only endDate keeps the booked guest count and check-in date. The
        // Unit result carries no payload beyond the outcome of the call.
        return repository.updateReservationNotifying(
            reservationId = details.reservation.identifier.ID,
            notifyGuests = notifyGuests,
            guests = numberOfGuests ?: details.reservation.people,
            startDate = startDate ?: details.reservation.checkInDateNoTime.toLocalDate(),
            endDate = endDate ?: details.reservation.checkOutDateNoTime.toLocalDate()
        )
    }
}

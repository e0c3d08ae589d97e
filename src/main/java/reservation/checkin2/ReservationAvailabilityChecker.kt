/*
 * Asks the reservation service for the calculated modifications of a changed stay. Each omitted
 * parameter is filled from the current reservation, so callers pass only the values that change.
 */
package reservation.checkin2

import app.checkin4.ReservationDetails
import app.modifications.CalculatedModifications
import app.tresult.TResult
import java.time.LocalDate
import reservation3.ReservationService

class ReservationAvailabilityChecker(
    private val repository: ReservationService
) {

    suspend fun checkRoomAvailability(
        details: ReservationDetails,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        numberOfGuests: Int? = null,
    ): TResult<CalculatedModifications> {
        // Each null argument falls back to the booked value. For example, passing only
        // numberOfGuests = 3 keeps the booked check-in and check-out dates, converted to
        // LocalDate, and requests three guests.
        return repository.updateReservation(
            reservationId = details.reservation.identifier.ID,
            guests = numberOfGuests ?: details.reservation.people,
            startDate = startDate ?: details.reservation.checkInDateNoTime.toLocalDate(),
            endDate = endDate ?: details.reservation.checkOutDateNoTime.toLocalDate()
        )
    }
}

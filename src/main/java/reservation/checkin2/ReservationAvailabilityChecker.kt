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
        // Each null argument falls back to the reservation's current value; e.g. passing only
        // endDate keeps the stored arrival date and guest count.
        return repository.updateReservation(
            reservationId = details.reservation.reservationId.ID,
            numberOfGuests = numberOfGuests ?: details.reservation.numberOfGuests,
            arrivalDate = startDate ?: details.reservation.arrivalDate.toLocalDate(),
            departureDate = endDate ?: details.reservation.departureDate.toLocalDate()
        )
    }
}

package reservation3

import app.modifications.CalculatedModifications
import app.tresult.TResult
import java.time.LocalDate

/**
 * Both calls take the guest count and both dates as required values, so changing only one of them
 * still means passing the current values of the rest. Only updateReservation returns the
 * calculated modifications; the notifying call reports success as Unit.
 */
interface ReservationService {

    /**
     * Updates a reservation modifying the number of guests, the reservation dates or both.
     *
     * @param reservationId the id of the reservation.
     * @param guests the number of guests.
     * @param startDate the start date of the reservation.
     * @param endDate the end date of the reservation.
     * @return a [TResult] with the [CalculatedModifications] or the error
     */
    suspend fun updateReservation(
        reservationId: String,
        guests: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): TResult<CalculatedModifications>

    /**
     * Requests the update of a reservation, modifying the number of guests, the reservation dates
     * or both.
     *
     * @param reservationId the id of the reservation.
     * @param notifyGuests whether the guests should be notified.
     * @param guests the number of guests.
     * @param startDate the start date of the reservation.
     * @param endDate the end date of the reservation.
     * @return a [TResult] with the [Unit] if the update was succesfully requested or the error
     */
    suspend fun updateReservationNotifying(
        reservationId: String,
        notifyGuests: Boolean,
        guests: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): TResult<Unit>
}

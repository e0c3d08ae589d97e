/*
 * Finds one reservation by ID in the full list from GetReservations, and carries a failed fetch
 * through flatMap.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetReservation(
    private val getReservations: GetReservations,
) {

    suspend fun getReservation(
        reservationId: ReservationID,
    ): TResult<Reservation> = getReservations.fetchReservations()
        .flatMap { reservationsList ->
            TResult.runCatching {
                // With no matching identifier, first throws NoSuchElementException inside
                // runCatching; with duplicates, the earliest entry wins.
                reservationsList.first { it.identifier == reservationId }
            }
        }
}

/*
 * Cancels a reservation by passing its raw ID to the reservation service and returning that
 * service's result.
 */
package app.reservation.usecase

import app.reservation.api.ReservationService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class ReservationCancelUseCase(private val repository: ReservationService)  {
    suspend fun cancelReservation(reservationId: ReservationID): TResult<Unit> {
        return repository.cancel(reservationId.ID)
    }

}

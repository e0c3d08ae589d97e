/*
 * Undoes a check-in through the reservation service for Ralbelor IDs only; Amadeus IDs succeed at
 * once with no service call.
 */
package checkinout.usecase

import app.reservation.api.ReservationService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class UndoCheckIn(
    private val ralbelorCheckInOutRepository: ReservationService,
) {
    suspend fun undoCheckIn(identifier: ReservationID): TResult<Unit> = when (identifier) {
        is ReservationID.Ralbelor -> ralbelorCheckInOutRepository.undoCheckIn(identifier.id)
        is ReservationID.Amadeus -> TResult.success(Unit)
    }
}

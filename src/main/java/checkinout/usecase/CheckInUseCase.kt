package checkinout.usecase

import app.reservation.api.ReservationService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CheckInUseCase(
    private val ralbelorCheckInOutRepository: ReservationService,
) {
    /**
     * Only Ralbelor reservations can be checked in; Amadeus ones always fail with
     * UnsupportedOperationException without calling the service.
     */
    suspend fun checkIn(identifier: ReservationID): TResult<Unit> = when (identifier) {
        is ReservationID.Ralbelor -> ralbelorCheckInOutRepository.checkIn(identifier.id)
        is ReservationID.Amadeus -> TResult.failure(UnsupportedOperationException())
    }
}

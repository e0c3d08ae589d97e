package app.reservation.usecase2

import app.checkin4.SealedHelper
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class AddValbeMex(
    private val ralbelorReservationRepository: ReservationApi
) {
    /**
     * Only Ralbelor reservations accept extras; Amadeus ones return a Failure with
     * UnsupportedOperationException rather than throwing.
     */
    suspend fun addExtras(reservationId: ReservationID, extras: List<SealedHelper>): TResult<Unit> {
        return when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorReservationRepository.addExtras(reservationId.id, extras)
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
        }
    }
}

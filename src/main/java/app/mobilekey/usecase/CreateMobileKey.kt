package app.mobilekey.usecase

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.reservation.checkin.ReservationCheckInRepository as RalbelorMobileKeyRepository
import app.tresult.TResult
import app.tresult.flatMap
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CreateMobileKey(
    private val ralbelorMobileKeyRepository: RalbelorMobileKeyRepository
) {
    /**
     * Only Ralbelor reservations can get a key; Amadeus always fails with
     * UnsupportedOperationException.
     */
    suspend operator fun invoke(reservationId: ReservationID): TResult<Unit> = when (reservationId) {
        is ReservationID.Ralbelor -> ralbelorMobileKeyRepository.canAddKeyCard(reservationId.id)
            .flatMap { response ->
                when {
                    // Creates only after the check allows it; a refusal without a reason maps to
                    // GENERAL_RALBELOR.
                    response.canAddCard -> ralbelorMobileKeyRepository.linkMobileKey(reservationId.id)
                    else -> TResult.failure(ApiException(response.errorReason ?: ErrorCode.GENERAL_RALBELOR))
                }
            }

        is ReservationID.Amadeus -> TResult.failure(UnsupportedOperationException())
    }
}

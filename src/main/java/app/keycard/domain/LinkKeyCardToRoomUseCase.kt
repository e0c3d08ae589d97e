/*
 * Links a numeric key card to a reservation's room in two repository steps. First canAddKeyCard is
 * asked for the reservation id. Only an allowed answer leads to the linkKeyCard call. Every path
 * ends in a TResult of Unit, so the caller sees check failures, refusals and link results in the
 * same way.
 */
package app.keycard.domain

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.reservation.checkin.ReservationCheckInRepository
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class LinkKeyCardToRoomUseCase(private val ralbelorRepository: ReservationCheckInRepository) {
    suspend fun linkKeyCard(reservationId: ReservationID, keyCard: Long) : TResult<Unit> {
        // Only Ralbelor reservations can be linked; Amadeus always fails with
        // UnsupportedOperationException.
        return when (reservationId) {
            is ReservationID.Ralbelor -> {
                val id = reservationId.id
                // The check runs before any link attempt. If it returns a Failure, that Failure is
                // returned as is and linkKeyCard is never called.
                when (val result = ralbelorRepository.canAddKeyCard(id)) {
                    is TResult.Failure -> result
                    is TResult.Success -> {
                        // A refusal uses the returned errorReason, or GENERAL_RALBELOR when that is
                        // null.
                        when {
                            // The Long goes in as decimal text, so 42L is sent as "42". The result
                            // of the link call is returned unchanged.
                            result.value.canAddCard -> ralbelorRepository.linkKeyCard(id, keyCard.toString())
                            else -> TResult.failure(
                                ApiException(error = result.value.errorReason ?: ErrorCode.GENERAL_RALBELOR)
                            )
                        }
                    }
                }
            }
            is ReservationID.Amadeus -> TResult.failure(UnsupportedOperationException())
        }
    }
}

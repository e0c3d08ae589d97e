/*
 * Decides whether a reservation may get an extra key card and returns the answer as a TResult of
 * Boolean. hasMultipleRooms is read first, then the identifier's kind picks the path.
 * ReservationID.Amadeus answers from the room count alone. ReservationID.Ralbelor needs more than
 * one room and also a successful canAddKeyCard check from the repository.
 */
package app.keycard.domain

import app.checkin4.Reservation
import app.checkin4.hasMultipleRooms
import app.reservation.checkin.ReservationCheckInRepository
import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CanAddExtraKeyCardUseCase(private val ralbelorKeyCardRepository: ReservationCheckInRepository) {
    /**
     * Amadeus answers from room count alone; Ralbelor also asks the repository.
     */
    suspend fun canAddExtraKeyCard(reservation: Reservation) =
        reservation.hasMultipleRooms.let { hasMultipleRooms ->
            when (val identifier = reservation.identifier) {
                is ReservationID.Amadeus -> TResult.success(hasMultipleRooms)
                is ReservationID.Ralbelor -> {
                    when {
                        // A single-room Ralbelor reservation returns false without calling the
                        // repository.
                        hasMultipleRooms.not() -> TResult.success(false)
                        else -> {
                            // Only multi-room Ralbelor reservations reach this call. A Failure
                            // from the repository is returned unchanged. On Success, runCatching
                            // wraps the read of canAddCard to build the result.
                            when (val result = ralbelorKeyCardRepository.canAddKeyCard(identifier.id)) {
                                is TResult.Failure -> result
                                is TResult.Success -> TResult.runCatching { result.value.canAddCard }
                            }
                        }
                    }
                }
            }
        }
}

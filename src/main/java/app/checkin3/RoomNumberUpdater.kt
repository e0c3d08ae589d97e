package app.checkin3

import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class RoomNumberUpdater(
    private val ralbelorReservationRepository: ReservationApi,
) {

    suspend fun updateRoomNumber(reservationId: ReservationID, roomNumber: String): TResult<Unit> {
        // Only Ralbelor reservations are updated, with their id as the confirmation number. Amadeus
        // returns a Failure rather than throwing.
        return when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorReservationRepository.updateRoomNumber(
                confirmationNumber = reservationId.id,
                roomNumber = roomNumber,
            )
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
        }
    }
}

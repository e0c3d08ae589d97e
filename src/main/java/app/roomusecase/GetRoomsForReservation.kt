/*
 * Loads the rooms for a reservation from the hotel search service, choosing the path by the kind
 * of reservation identifier.
 */
package app.roomusecase

import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom
import app.reservation.api.HotelSearchService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetRoomsForReservation constructor(
    private val ralbelorRoomRepository: HotelSearchService
) {
    /**
     * Amadeus identifiers fail with UnsupportedOperationException without any service call; only
     * Ralbelor identifiers reach the service, and a new identifier kind needs its own branch.
     */
    suspend operator fun invoke(reservation: ReservationDetails): TResult<List<HotelRoom>> =
        when (reservation.reservation.identifier) {
            is ReservationID.Amadeus -> TResult.failure(UnsupportedOperationException())
            is ReservationID.Ralbelor -> ralbelorRoomRepository.getRoomsForReservation(reservation)
        }
}

/*
 * Fetches the room list for a hotel by passing the call straight to the hotel search service and
 * returning its result unchanged.
 */
package app.roomusecase

import app.domain.hotel.HotelRoom
import app.hotel4.HotelDetails
import app.reservation.api.HotelSearchService
import app.tresult.TResult

class GetAvailableRooms constructor(
    private val ralbelorRoomRepository: HotelSearchService
) {
    suspend operator fun invoke(hotel: HotelDetails): TResult<List<HotelRoom>> =
        ralbelorRoomRepository.getRoomsForHotel(hotel)
}

/*
 * Suspending contract that lists hotel rooms, either for a reservation's details or for a given
 * hotel, wrapped in TResult.
 */
package app.reservation.api

import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom
import app.hotel4.HotelDetails
import app.tresult.TResult

interface HotelSearchService {

    suspend fun getRoomsForReservation(details: ReservationDetails): TResult<List<HotelRoom>>

    suspend fun getRoomsForHotel(hotel: HotelDetails): TResult<List<HotelRoom>>
}

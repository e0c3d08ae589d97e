/*
 * Returns the hotel held by the injected store, wrapped in a TResult, by calling its observeHotel.
 */
package app.hotel.usecase

import app.hotel4.Hotel
import app.reservation.store.RalreVanStore
import app.tresult.TResult

class FetchConvenienceHotels(
    private val convenienceHotelRepository: RalreVanStore
) {
    suspend fun fetch(): TResult<Hotel> {
        return convenienceHotelRepository.observeHotel()
    }
}

/*
 * Looks up one hotel's details by its code and returns the repository's TResult unchanged.
 */
package app.order

import app.data.hotel.HotelRepository
import app.hotel4.HotelDetails
import app.tresult.TResult

class GetHotel(private val repository: HotelRepository) {
    suspend operator fun invoke(hotelCode: String): TResult<HotelDetails> =
        repository.fetchHotel(hotelCode)
}

/*
 * Loads one hotel by code from the injected HotelDataSource and returns its TResult unchanged.
 */
package app.hotel5

import app.faq3.FaqMain
import app.hotel.api.HotelDataSource
import app.tresult.TResult

class HotelFetcher(
    private val repository: HotelDataSource
) {
    suspend fun getHotel(hotelCode: String): TResult<FaqMain> {
        return repository.loadHotel(hotelCode)
    }
}

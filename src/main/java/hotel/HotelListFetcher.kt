/*
 * Returns the repository's hotel items for a hotel code, passing the repository's TResult through
 * unchanged.
 */
package hotel

import app.convenience.repository.ConvenienceRepository
import app.model.art.Art
import app.tresult.TResult

class HotelListFetcher(
    private val repository: ConvenienceRepository
) {
    suspend fun fetchHotels(hotelCode: String): TResult<List<Art>> {
        return repository.getHotelItems(hotelCode)
    }
}

/*
 * Passes an id and hotel code straight to the repository's convenience-alert lookup and returns
 * its TResult unchanged.
 */
package hotel

import app.convenience.repository.ConvenienceRepository
import app.model.art.Art
import app.tresult.TResult

class HotelDetailFetcher(
    private val repository: ConvenienceRepository
) {
    suspend fun fetchHotel(id: String, hotelCode: String): TResult<Art> {
        return repository.getConvenienceAlert(id, hotelCode)
    }
}

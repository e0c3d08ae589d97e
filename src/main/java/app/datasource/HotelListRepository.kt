/*
 * Contract for loading the Art list for one hotel code, as a TResult.
 */
package app.datasource

import app.model.art.Art
import app.tresult.TResult

interface HotelListRepository {
    suspend fun getHotelList(hotelCode: String): TResult<List<Art>>
}

/*
 * Suspending loads of a hotel's items and of one alert by id, each result wrapped in TResult.
 */
package app.convenience.repository

import app.model.art.Art
import app.tresult.TResult

interface ConvenienceRepository {

    suspend fun getHotelItems(hotelCode: String): TResult<List<Art>>

    suspend fun getConvenienceAlert(id: String, hotelCode: String): TResult<Art>

}

/*
 * Contract for loading a FaqMain for one hotel code, as a TResult.
 */
package app.datasource

import app.faq3.FaqMain
import app.tresult.TResult

interface HotelDetailRepository {
    suspend fun getHotelDetail(hotelCode: String): TResult<FaqMain>
}

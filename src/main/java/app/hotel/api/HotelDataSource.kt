/*
 * Declares a suspend load of a FaqMain for a hotel code, wrapped in TResult.
 */
package app.hotel.api

import app.faq3.FaqMain
import app.tresult.TResult

interface HotelDataSource {
    suspend fun loadHotel(hotelCode: String) : TResult<FaqMain>
}

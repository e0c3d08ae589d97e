/*
 * Contract for fetching one hotel's details by code, or a list of Hotel, each as a TResult.
 */
package app.datasource

import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.tresult.TResult

interface HotelProfileRepository {
    suspend fun getHotelProfile(hotelCode: String): TResult<HotelDetails>
    suspend fun getProfileList(): TResult<List<Hotel>>
}

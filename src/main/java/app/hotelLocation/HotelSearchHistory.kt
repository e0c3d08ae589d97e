/*
 * Declares one suspending call that yields a list of cities wrapped in a TResult.
 */
package app.hotelLocation

import app.city.City
import app.tresult.TResult

interface HotelSearchHistory {
    suspend fun getSearchHistory(): TResult<List<City>>
}

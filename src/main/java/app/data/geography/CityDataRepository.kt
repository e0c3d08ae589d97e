/*
 * Builds the search history from the hotels the provider supplies, listing each hotel's city once
 * per city id.
 */
package app.data.geography

import app.city.City
import app.hotelLocation.HotelSearchHistory
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import hotels.provider.HotelProvider

class CityDataRepository(
    private val hotelProvider: HotelProvider,
) : HotelSearchHistory {
    override suspend fun getSearchHistory(): TResult<List<City>> {
        return hotelProvider.provide()
            .flatMap {
                // A provider failure passes through flatMap unchanged, and an exception while
                // mapping becomes a failed result. When several hotels share a city id, distinctBy
                // keeps the first city.
                TResult.runCatching {
                    it.map {
                        it.city
                    }.distinctBy { it.id }
                }
            }
    }
}

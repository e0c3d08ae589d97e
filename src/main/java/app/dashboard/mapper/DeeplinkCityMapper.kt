/*
 * Resolves a deeplink city name to the City whose id equals it.
 */
package app.dashboard.mapper

import app.city.City
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching
import domain.geography.usecase.GetCities

class DeeplinkCityMapper(
    private val getCities: GetCities
) {

    /**
     * A failed city load gives null, and so does a missing match, because first throws inside
     * runCatching.
     */
    suspend fun map(
        cityName: String
    ): City? = when (val result = getCities.invoke()) {
        is TResult.Failure -> result
        is TResult.Success -> TResult.runCatching { result.value.first { it.id == cityName } }
    }.getOrNull()

}

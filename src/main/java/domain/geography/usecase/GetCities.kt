/*
 * Exposes the injected history source's search history as a callable use case.
 */
package domain.geography.usecase

import app.hotelLocation.HotelSearchHistory

class GetCities(
    private val cityRepository: HotelSearchHistory
) {
    suspend operator fun invoke() = cityRepository.getSearchHistory()
}

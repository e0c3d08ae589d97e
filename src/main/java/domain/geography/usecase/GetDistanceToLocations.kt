/*
 * Hands items paired with their coordinates to the injected ranker's rankLocations, keeping the
 * item type T generic.
 */
package domain.geography.usecase

import app.hotelLocation.HotelLocationRanker
import app.location2.Coordinates

class GetDistanceToLocations(
    private val locationRepository: HotelLocationRanker
) {
        suspend operator fun <T> invoke(locations: List<Pair<T, Coordinates>>) =
            locationRepository.rankLocations<T>(locations)
}

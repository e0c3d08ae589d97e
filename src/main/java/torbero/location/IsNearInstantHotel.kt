/*
 * Decides whether a hotel counts as near: it is never near inside an instant app; otherwise the
 * score the scorer returns for the hotel's coordinates is compared with a kilometre radius from
 * remote config.
 */
package torbero.location

import app.hotel4.Hotel
import app.instant3.InstantAppChecker
import repository.RemoteConfigRepository as RemoteConfigBaseRepository
import app.tresult.getOrNull
import location.scoring.LocationScorer

class IsNearInstantHotel(
    private val locationRepository: LocationScorer,
    private val remoteConfigBaseRepository: RemoteConfigBaseRepository,
    private val isInstantApp: InstantAppChecker,
) {

    suspend operator fun invoke(hotel: Hotel): Boolean {

        if (isInstantApp.isInstantApp()) return false

        // A failed config fetch or a missing radius both fall back to the default.
        val nearHotelRadiusKm =
            remoteConfigBaseRepository.getAppConstantKeys(null).getOrNull()
                ?.nearHotelRadiusKm ?: DEFAULT_NEAR_HOTEL_RADIUS_KM

        val hotelLocation = hotel.location.coordinates

        val locationScore = locationRepository.getLocationScore(hotelLocation).getOrNull()

        // A failed or null score gives false; with the 5 km default, a score of 5.0 is near and
        // 5.1 is not.
        return locationScore != null && locationScore <= nearHotelRadiusKm
    }

    companion object {
        // Used when the remote config has no radius
        private const val DEFAULT_NEAR_HOTEL_RADIUS_KM = 5.0f
    }

}

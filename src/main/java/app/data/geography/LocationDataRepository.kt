/*
 * Ranks locations by delegating to a scorer, and sorts a hotel into proximity bands.
 * getLocationProximity takes the given position, or asks the scorer for the current one. It
 * measures the distance to the hotel and to the hotel's city centre. It then compares those
 * distances against radii from the app constants, or against fixed defaults, from the tightest
 * band outward.
 */
package app.data.geography

import app.booking.options.LocationProximity
import app.config.AppConstantKeysUseCase
import app.hotel4.Hotel
import app.hotelLocation.HotelLocationRanker
import app.location2.Coordinates
import app.logging.TextLogger
import app.tresult.TResult
import app.tresult.getOrElse
import app.tresult.getOrNull
import location.scoring.LocationScorer
import providers.DistanceCalculator

class LocationDataRepository(
    private val logRepository: TextLogger,
    private val baseLocationRepository: LocationScorer,
    private val distanceCalculator: DistanceCalculator,
    private val getAppConfigConstants: AppConstantKeysUseCase,
) : HotelLocationRanker {
    override suspend fun <T> rankLocations(locations: List<Pair<T, Coordinates>>): TResult<List<Pair<T, Float>>> {
        return baseLocationRepository.scoreLocations(locations)
    }

    override suspend fun getLocationProximity(
        hotel: Hotel,
        fromLocation: Coordinates?,
    ): LocationProximity {
        // A failed constants fetch gives null here, and the fixed defaults below then apply.
        val appConstants = getAppConfigConstants.fetchAppConstants().getOrNull()
        // The current location is fetched only when no fromLocation is passed, and a failure
        // returns LOCATION_UNAVAILABLE straight from the function.
        val currentLocation = fromLocation ?: getCurrentLocation().getOrElse { return LocationProximity.LOCATION_UNAVAILABLE }
        return try {
            val distanceToHotel =
                distanceCalculator.distanceBetween(
                    from = currentLocation,
                    to = hotel.location.coordinates!!,
                )
            val distanceToCityCenter =
                distanceCalculator.distanceBetween(
                    from = currentLocation,
                    to = hotel.city.location,
                )
            logRepository.log("from location $currentLocation hotel location ${hotel.location} distance ${distanceToHotel} max: ${appConstants?.nearHotelRadiusKm} city location ${hotel.city.location} distance $distanceToCityCenter max: ${hotel.city.radius}")
            val inHotelRadiusKm = appConstants?.inHotelRadiusKm ?: 0.2f
            // With no constants, a distance of 1.5 is above 0.2 but within 2.0, which gives
            // NEAR_HOTEL. A distance of 0.1 gives IN_HOTEL.
            when {
                distanceToHotel <= inHotelRadiusKm -> LocationProximity.IN_HOTEL
                else ->
                    when {
                        distanceToHotel <= (appConstants?.nearHotelRadiusKm ?: 2.0f) -> LocationProximity.NEAR_HOTEL
                        else ->
                            when {
                                // The city radius is checked only once the hotel is beyond the
                                // near radius. It is measured from the city centre, not from the
                                // hotel.
                                distanceToCityCenter <= hotel.city.radius -> LocationProximity.IN_CITY
                                else -> LocationProximity.FAR_AWAY
                            }
                    }
            }
        } catch (e: Exception) {
            LocationProximity.LOCATION_UNAVAILABLE
        }
    }

    /**
     * getLocationProximity uses this when it is called without fromLocation.
     */
    suspend fun getCurrentLocation(): TResult<Coordinates> = baseLocationRepository.getCurrentLocation()

    companion object
}

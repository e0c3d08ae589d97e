/*
 * Asks HotelLocationRanker for the LocationProximity between a hotel and fromLocation. IsInHotel
 * calls it without a location, so null is passed, and checks the result for IN_HOTEL.
 */
package app.convenience4

import app.booking.options.LocationProximity
import app.hotel4.Hotel
import app.hotelLocation.HotelLocationRanker
import app.location2.Coordinates

class GetDistanceToHotel(
    private val locationRepository: HotelLocationRanker
) {
    suspend operator fun invoke(hotel: Hotel, fromLocation: Coordinates? = null): LocationProximity {
        return locationRepository.getLocationProximity(hotel, fromLocation)
    }
}

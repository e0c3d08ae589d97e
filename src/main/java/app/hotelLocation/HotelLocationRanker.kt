/*
 * Declares suspending calls that give each coordinate-tagged item a Float score and that compute a
 * hotel's proximity to an optional origin.
 */
package app.hotelLocation

import app.booking.options.LocationProximity
import app.hotel4.Hotel
import app.location2.Coordinates
import app.tresult.TResult

interface HotelLocationRanker {
    suspend fun <T> rankLocations(
        locations: List<Pair<T, Coordinates>>,
    ): TResult<List<Pair<T, Float>>>

    suspend fun getLocationProximity(hotel: Hotel, fromLocation: Coordinates?): LocationProximity
}

/*
 * Returns the first movie in the room's movie list whose id matches the given id.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import hotel.room.ReservationApi
import media2.MediaMovie

class GetMediaMovieByID(
    private val peltaTorMediaRepository: ReservationApi
) {
    suspend operator fun invoke(
        details: HotelDetails,
        roomNumber: String,
        id: String
    ): TResult<MediaMovie> {
        // A fetch failure passes through flatMap unchanged. If no movie matches, first throws, and
        // runCatching turns that into a Failure.
        return peltaTorMediaRepository.getMovies(details, roomNumber)
            .flatMap { amenities ->
                TResult.runCatching { amenities.first { amenity -> amenity.id == id } }
            }
    }
}

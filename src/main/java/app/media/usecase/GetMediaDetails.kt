/*
 * Gets a room's media overview by passing the full hotel details and the room number to the
 * reservation API's getOverview.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import hotel.room.ReservationApi
import media2.MediaOverview

class GetMediaDetails(
    private val peltaTorMediaRepository: ReservationApi
) {

    suspend fun getMediaDetails(
        details: HotelDetails,
        roomNumber: String
    ): TResult<MediaOverview> =
        peltaTorMediaRepository.getOverview(details, roomNumber)
}

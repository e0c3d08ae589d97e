/*
 * Fetches one room's media state from the room control API. It sends only the hotel code from the
 * details, plus the room number.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import hotel.room.RoomControlApi
import media2.MediaState

class GetMediaChannelsByReservation(
    private val peltaTorMediaRepository: RoomControlApi
) {
    suspend fun getMediaChannels(
        details: HotelDetails,
        roomNumber: String
    ): TResult<MediaState> =
        peltaTorMediaRepository.fetchRoomDetails(details.hotel.hotelCode, roomNumber)
}

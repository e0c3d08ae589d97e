/*
 * Sends a media item, given by id and MediaType, to one room, forwarding the hotel's code and room
 * number to RoomControlApi.sendMedia and returning its TResult.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import com.ralretia.app.domain.media.model.keep.MediaType
import hotel.room.RoomControlApi

class SetRoomMediaUseCase(
    private val peltatorMediaRepository: RoomControlApi
) {

    suspend fun setRoomMedia(
        hotelDetails: HotelDetails,
        roomNumber: String,
        id: String,
        type: MediaType
    ): TResult<Unit> {
        return peltatorMediaRepository.sendMedia(hotelDetails.hotel.code, roomNumber, id, type)
    }
}

/*
 * Sends one media control action to a room through the room control API. The room is addressed by
 * hotel code and room number, and the API's TResult is returned unchanged.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import hotel.room.RoomControlApi
import media2.MediaControl

class SendMediaAction(private val peltaTorMediaRepository: RoomControlApi) {

    suspend fun send(
        details: HotelDetails,
        roomNumber: String,
        action: MediaControl
    ): TResult<Unit> {
        val hotelCode = details.hotel.hotelCode
        return peltaTorMediaRepository.sendRoomAction(hotelCode, roomNumber, action)
    }
}

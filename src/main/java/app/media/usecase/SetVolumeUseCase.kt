/*
 * Sets a room's volume by forwarding the hotel code, room number and volume to
 * RoomControlApi.setRoomVolume, returning its TResult directly.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import hotel.room.RoomControlApi

class SetVolumeUseCase(private val peltaTorMediaRepository: RoomControlApi) {

    suspend fun setVolume(details: HotelDetails, roomNumber: String, volume: Int): TResult<Unit> {
        return peltaTorMediaRepository.setRoomVolume(details.hotel.code, roomNumber, volume)
    }
}

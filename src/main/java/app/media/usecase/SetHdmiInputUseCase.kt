/*
 * Submits the fixed room code "Hdmi2" for a hotel's code and room number through RoomControlApi,
 * returning its TResult directly.
 */
package app.media.usecase

import app.hotel4.HotelDetails
import app.tresult.TResult
import hotel.room.RoomControlApi

class SetHdmiInputUseCase(
    private val peltaTorMediaRepository: RoomControlApi
) {

    suspend fun setHdmiInput(details: HotelDetails, roomNumber: String): TResult<Unit> {
        return peltaTorMediaRepository.submitRoomCode(details.hotel.code, roomNumber, "Hdmi2")
    }
}

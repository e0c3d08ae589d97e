/*
 * Powers the room off through RoomPowerApi and returns that call's result.
 */
package app.roomcontrol.usecase

import app.roomcontrol.data.RoomPowerApi

class ClearRoomControlUseCase(
        private val roomControlRepository: RoomPowerApi
) {
    suspend fun execute() = roomControlRepository.powerOff()
}

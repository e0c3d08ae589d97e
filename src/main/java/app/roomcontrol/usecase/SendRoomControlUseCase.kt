/*
 * Resets the room through RoomPowerApi and returns that call's result.
 */
package app.roomcontrol.usecase

import app.roomcontrol.data.RoomPowerApi

class SendRoomControlUseCase(
        private val roomControlRepository: RoomPowerApi
) {
    suspend fun execute() = roomControlRepository.reset()
}

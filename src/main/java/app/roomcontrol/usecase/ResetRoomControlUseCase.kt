/*
 * Powers the room on through RoomPowerApi and returns that call's result.
 */
package app.roomcontrol.usecase

import app.roomcontrol.data.RoomPowerApi

class ResetRoomControlUseCase(
        private val roomControlRepository: RoomPowerApi
) {
    suspend fun execute() = roomControlRepository.powerOn()
}

/*
 * Sets the fan speed by delegating to FanSpeedApi.setFanSpeed and passing its TResult<Unit>
 * through as is.
 */
package roomcontrol

import app.domain.hotel.FanSpeed
import app.roomcontrol.data.FanSpeedApi
import app.tresult.TResult

class RoomSpeedUseCase(
    private val roomControlRepository: FanSpeedApi,
) {

    suspend fun setRoomSpeed(speed: FanSpeed): TResult<Unit> {
        return roomControlRepository.setFanSpeed(speed)
    }

}

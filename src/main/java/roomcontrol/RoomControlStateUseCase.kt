/*
 * Reads the current fan speed by delegating to FanSpeedApi.getFanSpeed and passing its TResult
 * through as is.
 */
package roomcontrol

import app.domain.hotel.FanSpeed
import app.roomcontrol.data.FanSpeedApi
import app.tresult.TResult

class RoomControlStateUseCase(
    private val roomControlRepository: FanSpeedApi,
) {
    suspend fun getRoomControlState(): TResult<FanSpeed> {
        return roomControlRepository.getFanSpeed()
    }
}

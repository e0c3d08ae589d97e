/*
 * Applies one brightness value to the given zones through a single LightingApi.setLighting call,
 * returning its TResult unchanged.
 */
package roomcontrol3

import app.roomcontrol.data.LightingApi
import app.roomcontrol.model.RoomLightZone
import app.tresult.TResult

class SetRoomBrightness(
    private val repository: LightingApi,
) {
    suspend fun setRoomBrightness(brightness: Float, zones: List<RoomLightZone>): TResult<Unit> {
        return repository.setLighting(brightness, zones)
    }
}

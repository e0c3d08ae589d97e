/*
 * Reads the brightness for one RoomLightType by delegating to LightingApi.getBrightness, returning
 * its TResult unchanged, failures included.
 */
package roomcontrol3

import app.roomcontrol.data.LightingApi
import app.roomcontrol.model.RoomLightType
import app.tresult.TResult

class GetRoomBrightness(
    private val repository: LightingApi,
) {

    /**
     * Get current brightness level.
     */
    suspend fun getRoomBrightness(type: RoomLightType): TResult<Float> {
        return repository.getBrightness(zone = type)
    }
}

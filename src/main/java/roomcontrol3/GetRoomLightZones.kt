/*
 * Fetches every light zone from LightingApi and keeps only those whose type equals the requested
 * RoomLightType, as an invokable use case.
 */
package roomcontrol3

import app.roomcontrol.data.LightingApi
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone
import app.tresult.TResult
import app.tresult.runCatching

class GetRoomLightZones(
    private val repository: LightingApi,
) {

    /**
     * Get list of room light zones filtered by [type]
     */
    suspend operator fun invoke(type: RoomLightType): TResult<List<RoomLightZone>> {
        val result = repository.getZones()
        return when (result) {
            is TResult.Failure -> {
                result
            }

            is TResult.Success -> {
                // The filter runs inside runCatching, so an exception thrown while filtering
                // becomes a Failure. If no zone matches, the result is a Success with an empty
                // list.
                TResult.runCatching {
                    result.value.filter { it.type == type }
                }
            }
        }
    }
}

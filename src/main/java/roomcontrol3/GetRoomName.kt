/*
 * Returns whatever LightingApi.getColor yields, unchanged, as a TResult<String>.
 */
package roomcontrol3

import app.roomcontrol.data.LightingApi
import app.tresult.TResult

class GetRoomName(
    private val repository: LightingApi,
) {

    /**
     * Get current room name
     */
    suspend fun getRoomName(): TResult<String> {
        return repository.getColor()
    }
}

/*
 * Passes a hex color string to LightingApi.setColor and returns its TResult unchanged.
 */
package roomcontrol3

import app.roomcontrol.data.LightingApi
import app.tresult.TResult

class SetRoomColor(
    private val repository: LightingApi,
) {
    suspend fun setRoomColor(hexColor: String): TResult<Unit> {
        return repository.setColor(hexColor)
    }
}

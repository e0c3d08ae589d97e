/*
 * Suspending read and write of the room temperature, with both results wrapped in TResult.
 */
package app.roomcontrol.data

import app.roomcontrol.model.RoomTemperature
import app.tresult.TResult

interface ThermostatApi {
    suspend fun setTemperature(temperature: RoomTemperature): TResult<Unit>

    suspend fun getTemperature(): TResult<RoomTemperature>
}

/*
 * A single suspending read that reports room control availability as a TResult.
 */
package app.roomcontrol.data

import app.roomcontrol.model.RoomControlAvailability
import app.tresult.TResult

interface SensorApi {
    suspend fun getSensorReading(): TResult<RoomControlAvailability>
}

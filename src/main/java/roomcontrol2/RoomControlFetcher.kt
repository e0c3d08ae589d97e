/*
 * Delegates to the injected SensorApi's getSensorReading and returns its TResult unchanged.
 */
package roomcontrol2

import app.roomcontrol.data.SensorApi
import app.roomcontrol.model.RoomControlAvailability
import app.tresult.TResult

class RoomControlFetcher(private val roomControlRepository: SensorApi) {
    suspend fun fetch(): TResult<RoomControlAvailability> = roomControlRepository.getSensorReading()
}

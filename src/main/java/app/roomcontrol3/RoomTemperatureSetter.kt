/*
 * Suspends on ThermostatApi.setTemperature and returns its TResult<Unit>, unlike the scale setter,
 * so its result reaches the caller.
 */
package app.roomcontrol3

import app.roomcontrol.data.ThermostatApi
import app.roomcontrol.model.RoomTemperature
import app.tresult.TResult

class RoomTemperatureSetter(private val roomControlRepository: ThermostatApi) {
    suspend fun setTemperature(temperature: RoomTemperature): TResult<Unit> =
        roomControlRepository.setTemperature(temperature)
}

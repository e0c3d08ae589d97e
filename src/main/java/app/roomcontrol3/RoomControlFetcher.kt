/*
 * Suspends on ThermostatApi.getTemperature and hands back its TResult of RoomTemperature directly.
 */
package app.roomcontrol3

import app.roomcontrol.data.ThermostatApi
import app.roomcontrol.model.RoomTemperature
import app.tresult.TResult

class RoomControlFetcher(private val roomControlRepository: ThermostatApi) {
    suspend fun getRoomControl(): TResult<RoomTemperature> = roomControlRepository.getTemperature()
}

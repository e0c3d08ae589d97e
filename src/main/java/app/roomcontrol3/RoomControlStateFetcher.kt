/*
 * Suspends on TemperatureScaleApi.getTemperatureScale and returns its TResult of the
 * TemperatureScale, success or failure, as given.
 */
package app.roomcontrol3

import app.roomcontrol.data.TemperatureScaleApi
import app.roomcontrol.model.TemperatureScale
import app.tresult.TResult

class RoomControlStateFetcher(private val roomControlRepository: TemperatureScaleApi) {
    suspend fun getRoomControlState(): TResult<TemperatureScale> =
        roomControlRepository.getTemperatureScale()
}

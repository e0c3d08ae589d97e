/*
 * Suspends on TemperatureScaleApi.setTemperatureScale; whatever it returns is dropped, so this
 * always yields Unit.
 */
package app.roomcontrol3

import app.roomcontrol.data.TemperatureScaleApi
import app.roomcontrol.model.TemperatureScale

class RoomScaleSetter(private val roomControlRepository: TemperatureScaleApi) {
    suspend fun setScale(scale: TemperatureScale) {
        roomControlRepository.setTemperatureScale(scale)
    }
}

/*
 * Builds a RoomTemperature from a response entity and converts its scale through
 * TemperatureScaleMapper.
 */
package app.room.temperature

import app.roomcontrol.model.RoomTemperature
import com.ralretia.app.base_app.shared_data.room_control.model.temperature.TemperatureResponseEntity

class TemperatureResponseMapper(private val scaleMapper: TemperatureScaleMapper) {
    /**
     * Configured and Scale must both be set, because either one being null throws a
     * NullPointerException.
     */
    fun toTemperature(entity: TemperatureResponseEntity): RoomTemperature = RoomTemperature(
        temperature = entity.Configured!!,
        scale = scaleMapper.toScale(entity.Scale!!),
    )
}

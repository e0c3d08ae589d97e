/*
 * Turns a RoomTemperature into the request entity: the temperature value is copied unchanged and
 * the scale is converted by the shared TemperatureScaleMapper.
 */
package app.room.temperature

import app.roomcontrol.model.RoomTemperature
import com.ralretia.app.base_app.shared_data.room_control.model.temperature.TemperatureRequestEntity

class TemperatureRequestMapper(private val scaleMapper: TemperatureScaleMapper) {
    fun toRequestEntity(temperature: RoomTemperature) = TemperatureRequestEntity(
        DesiredTemperature = temperature.temperature,
        Scale = scaleMapper.toScaleEntity(temperature.scale),
    )
}

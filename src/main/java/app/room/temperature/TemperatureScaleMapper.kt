/*
 * Converts between the app's TemperatureScale and the entity's C and F values in both directions,
 * so a round trip gives back the original scale.
 */
package app.room.temperature

import app.roomcontrol.model.TemperatureScale
import com.ralretia.app.base_app.shared_data.room_control.model.temperature.TemperatureScaleEntity

class TemperatureScaleMapper {
    /**
     * The when is exhaustive, so adding a scale forces a new branch here.
     */
    fun toScaleEntity(scale: TemperatureScale) = when (scale) {
        TemperatureScale.Celsius -> TemperatureScaleEntity.C
        TemperatureScale.Fahrenheit -> TemperatureScaleEntity.F
    }

    fun toScale(entity: TemperatureScaleEntity) = when (entity) {
        TemperatureScaleEntity.C -> TemperatureScale.Celsius
        TemperatureScaleEntity.F -> TemperatureScale.Fahrenheit
    }
}

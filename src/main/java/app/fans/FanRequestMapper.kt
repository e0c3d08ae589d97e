/*
 * Turns a domain FanSpeed into the fan request entity, where each fixed speed is sent in Manual
 * mode with that speed.
 */
package app.fans

import app.domain.hotel.FanSpeed
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanModeEntity
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanSpeedEntity

class FanRequestMapper {
    fun toFanRequest(speed: FanSpeed): FanRequestEntity {
        return when (speed) {
            FanSpeed.OFF -> FanRequestEntity(FanSpeedEntity.Off, FanModeEntity.Manual)
            FanSpeed.LOW -> FanRequestEntity(FanSpeedEntity.Low, FanModeEntity.Manual)
            FanSpeed.MEDIUM -> FanRequestEntity(FanSpeedEntity.Medium, FanModeEntity.Manual)
            FanSpeed.HIGH -> FanRequestEntity(FanSpeedEntity.High, FanModeEntity.Manual)
            // AUTO has no speed of its own in a request: it is encoded as Auto mode with speed
            // Off.
            FanSpeed.AUTO -> FanRequestEntity(FanSpeedEntity.Off, FanModeEntity.Auto)
        }
    }
}

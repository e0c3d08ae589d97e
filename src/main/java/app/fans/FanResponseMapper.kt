/*
 * Maps a fan response back to FanSpeed, where Auto arrives as a speed code rather than a mode.
 */
package app.fans

import app.domain.hotel.FanSpeed
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanSpeedEntity

class FanResponseMapper {
    /**
     * A null FanSpeedCode throws NullPointerException.
     */
    fun toFanSpeed(response: FanResponseEntity): FanSpeed = when (response.FanSpeedCode!!) {
        FanSpeedEntity.Off -> FanSpeed.OFF
        FanSpeedEntity.Low -> FanSpeed.LOW
        FanSpeedEntity.Medium -> FanSpeed.MEDIUM
        FanSpeedEntity.High -> FanSpeed.HIGH
        FanSpeedEntity.Auto -> FanSpeed.AUTO
    }
}

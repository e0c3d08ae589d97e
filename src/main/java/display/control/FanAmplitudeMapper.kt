/*
 * Maps each fan speed to an amplitude from 0.1 to 1.0, and AUTO is treated the same as MEDIUM.
 */
package display.control

import app.domain.hotel.FanSpeed

class FanAmplitudeMapper {
    fun toAmplitude(speed: FanSpeed): Float {
        return when (speed) {
            FanSpeed.OFF -> 0.1f
            FanSpeed.LOW -> 0.33334f
            FanSpeed.AUTO, FanSpeed.MEDIUM -> 0.66667f
            FanSpeed.HIGH -> 1.0f
        }
    }
}

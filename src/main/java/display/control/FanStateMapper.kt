/*
 * Builds an updated MoodShapeDisplay for a fan speed by setting xOffset, amplitude and roundness,
 * each from its own mapping. All other fields stay as they were.
 */
package display.control

import app.domain.hotel.FanSpeed
import roomcontrol4.MoodShapeDisplay

class FanStateMapper(
    private val roundnessMapper: FanSpeedAverager,
    private val fanAmplitudeMapper: FanAmplitudeMapper,
) {

    fun applyFanSpeed(
        current: MoodShapeDisplay,
        speed: FanSpeed,
        temperaturePct: Float?,
    ): MoodShapeDisplay {
        val speedFactor = speed.toSpeedFactor()
        val amplitude = fanAmplitudeMapper.toAmplitude(speed)
        // The nullable temperature percentage is passed unchanged to the averager for roundness.
        return current.copy(
            xOffset = speedFactor,
            amplitude = amplitude,
            roundness = roundnessMapper.averageFanSpeed(temperaturePct, speed),
        )
    }

    /**
     * Rises by 0.1 per speed, from 0.1 at OFF to 0.4 at HIGH, and AUTO shares MEDIUM's 0.3.
     */
    private fun FanSpeed.toSpeedFactor(): Float {
        return when (this) {
            FanSpeed.OFF -> 0.1f
            FanSpeed.LOW -> 0.2f
            FanSpeed.AUTO, FanSpeed.MEDIUM -> 0.3f
            FanSpeed.HIGH -> 0.4f
        }
    }
}

/*
 * Takes the mean of whichever inputs are present: the temperature fraction and the amplitude the
 * mapper gives for the fan speed.
 */
package display.control

import app.domain.hotel.FanSpeed

class FanSpeedAverager(
    private val fanAmplitudeMapper: FanAmplitudeMapper,
) {
    fun averageFanSpeed(temperaturePct: Float?, fanSpeed: FanSpeed?): Float {
        val fanAmplitude = fanSpeed?.let { fanAmplitudeMapper.toAmplitude(it) }
        val averageList = listOfNotNull(temperaturePct, fanAmplitude)
        // With both inputs null it returns 0.5. With 0.2 and 0.6 it returns 0.4.
        return if (averageList.isNotEmpty()) {
            averageList.average().toFloat()
        } else 0.5f
    }
}

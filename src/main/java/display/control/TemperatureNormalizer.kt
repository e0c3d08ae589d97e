/*
 * Scales a temperature to its fraction of the min-to-max range, or returns 0 when either bound is
 * null.
 */
package display.control

class TemperatureNormalizer {
    fun normalize(temperature: Float, min: Float?, max: Float?): Float {
        return if (min != null && max != null) {
            // For example, 21 within 18..24 gives 50 here and 0.5 after the division.
            var temperaturePct = (temperature - min) * 100f / (max - min)
            temperaturePct = temperaturePct.div(100f)
            temperaturePct
        } else {
            0f
        }
    }
}

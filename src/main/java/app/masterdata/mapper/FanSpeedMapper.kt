/*
 * Turns a lowercase fan-speed string into a FanSpeed value; any other text, including different
 * casing, gives null.
 */
package app.masterdata.mapper

import app.domain.hotel.FanSpeed

class FanSpeedMapper {
    fun map(entity: String): FanSpeed? {
        return when (entity) {
            "high" -> FanSpeed.HIGH
            "auto" -> FanSpeed.AUTO
            "off" -> FanSpeed.OFF
            "low" -> FanSpeed.LOW
            "medium" -> FanSpeed.MEDIUM
            else -> null
        }
    }
}

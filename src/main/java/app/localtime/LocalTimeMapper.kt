package app.localtime

import java.time.LocalTime
import java.time.format.DateTimeParseException

/**
 * Reads the times of day that the master data gives as text, such as "15:00" or "07:30:00".
 */
class LocalTimeMapper {
    /**
     * Null when the text is no time of day.
     */
    fun parse(time: String): LocalTime? =
        try {
            LocalTime.parse(time)
        } catch (e: DateTimeParseException) {
            null
        }
}

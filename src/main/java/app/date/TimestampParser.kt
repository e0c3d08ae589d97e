/*
 * Parses space-separated timestamps with milliseconds and an offset.
 */
package app.date

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class TimestampParser {
    
    fun parseTimestamp(dateString: String): ZonedDateTime {
        // A single X accepts "Z" or a compact offset such as "+01" or "+0130".
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSX")
        return ZonedDateTime.parse(dateString, formatter)
    }
    
    companion object
}

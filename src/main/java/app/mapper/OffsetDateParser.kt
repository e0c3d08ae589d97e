/*
 * Holds two ISO-like patterns that differ in precision and offset style. Both throw
 * DateTimeParseException on a mismatch.
 */
package app.mapper

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class OffsetDateParser {
    
    fun parseOffsetDateTimeMillis(dateString: String): ZonedDateTime {
        // One X reads "Z" or compact offsets such as "+0130".
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        return ZonedDateTime.parse(dateString, formatter)
    }

    fun parseOffsetDateTimeMinutes(dateString: String): ZonedDateTime {
        // XXX needs a colon offset such as "+01:30", or "Z".
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX")
        return ZonedDateTime.parse(dateString, formatter)
    }
    
    private companion object
}

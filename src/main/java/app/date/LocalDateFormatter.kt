/*
 * Reads and writes date-times without an offset and places a parsed time into a named zone.
 */
package app.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LocalDateFormatter {
    
    /**
     * A fresh formatter is made on each call. The pattern has no offset, so the input must be
     * plain local text.
     */
    private fun createFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    
    fun parseZonedDateTimeInZone(
        dateString: String,
        timeZoneId: String
    ): ZonedDateTime =
        LocalDateTime
            .parse(dateString, createFormatter())
            .atZone(ZoneId.of(timeZoneId))
    
    fun parseLocalDateTime(dateString: String): LocalDateTime {
        // The default ISO parser allows omitted seconds or added fractions, which
        // createFormatter's pattern does not.
        return LocalDateTime.parse(dateString)
    }
    
    fun formatDateAtMidnight(localDate: LocalDate): String {
        // The time is quoted literal text, so every result ends in T00:00:00.
        return localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00"))
    }
}

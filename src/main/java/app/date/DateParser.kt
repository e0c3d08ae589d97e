/*
 * Parses date-time text in fixed formats into java.time values and writes a LocalDateTime back as
 * UTC text. Each method builds its formatter on every call, so the class holds no state. A parse
 * throws DateTimeParseException when the text does not match.
 */
package app.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateParser {
    
    fun parseLocalDateTime(dateString: String): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .withLocale(Locale.US)
        // The offset is only used to read the text and is then dropped, so "…T10:00:00+02:00"
        // gives a local time of 10:00.
        return ZonedDateTime.parse(dateString, formatter).toLocalDateTime()
    }
    
    fun parseZonedDateTimeInZone(dateString: String, timeZoneId: String): ZonedDateTime {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        // The parsed offset is not kept: the wall-clock time goes into timeZoneId as written, and
        // ZoneId.of throws on an unknown id.
        return LocalDateTime.parse(dateString, formatter).atZone(ZoneId.of(timeZoneId))
    }
    
    fun parseLocalDate(dateString: String): LocalDate {
        return LocalDate.parse(dateString)
    }
    
    fun parseZonedDateTime(dateString: String): ZonedDateTime {
        val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
        return ZonedDateTime.parse(dateString, formatter)
    }
    
    fun formatDateTime(dateTime: LocalDateTime): String {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .withLocale(Locale.US)
            .format(dateTime.atZone(ZoneId.of("UTC")))
    }
    
    companion object
}

/*
 * Parses a year-month-day string into a LocalDate wrapped in a TResult. A string that does not
 * match the pattern yields a failure carrying the DateTimeParseException instead of throwing.
 */
package app.booking.mapper2

import app.tresult.TResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateParser {

    fun parseDate(dateString: String): TResult<LocalDate> {
        return try {
            val localDate = LocalDate.parse(
                dateString,
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
            TResult.success(localDate)
        } catch (e: DateTimeParseException) {
            TResult.failure(e)
        }
    }

}

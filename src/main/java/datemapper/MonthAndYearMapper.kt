package datemapper

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats the month and year of a date in the given language (a BCP 47 tag), e.g. "March 2024".
 */
class MonthAndYearMapper {

    fun map(date: ZonedDateTime, languageTag: String): String =
        DateTimeFormatter.ofPattern("MMMM yyyy", Locale.forLanguageTag(languageTag)).format(date)
}

package app.dateformat

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * The month name and year of a date in the given locale (a BCP 47 language tag), e.g. "December 2026".
 */
class MonthAndYearMapper {
    fun map(date: TemporalAccessor, languageTag: String): String =
        DateTimeFormatter.ofPattern("LLLL yyyy", Locale.forLanguageTag(languageTag)).format(date)
}

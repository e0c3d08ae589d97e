/*
 * Builds the date picker's display model from the given today date and stay span, adding the
 * locale the provider returns at the time of each call.
 */
package booking.datepicker.mapper

import booking.BookingCalendarTimeSpan
import booking.BookingDatePickerDisplay
import java.time.LocalDate
import locale2.BookingCalendarLocaleProvider

class BookingDatePickerDisplayMapper(private val localeProvider: BookingCalendarLocaleProvider) {
    suspend fun map(
        today: LocalDate,
        timeSpan: BookingCalendarTimeSpan
    ): BookingDatePickerDisplay {
        // The locale is fetched again on every map call, so a locale change takes effect on the
        // next mapping.
        val deviceLocale = localeProvider.provide()
        return BookingDatePickerDisplay(
            today = today,
            timeSpan = timeSpan,
            locale = deviceLocale,
            false
        )
    }
}

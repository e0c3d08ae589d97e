/*
 * Turns a check-in/check-out span into one line of text: a date range, then a translated night
 * count. map chooses date patterns by whether the two dates share a year and month. It formats
 * both dates through the localized formatter, counts nights with daysBetween, and fills [AMOUNT]
 * in the singular or plural key.
 */
package booking.datepicker.mapper

import app.translate.Translate
import booking.BookingCalendarTimeSpan
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import locale.LocalizedDateTimeFormatter

class BookingDatePickerInfoTextMapper(
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {

    /**
     * Counts calendar days from check-in to check-out, so 5 March to 8 March gives 3. A check-out
     * before check-in gives a negative count.
     */
    private fun daysBetween(checkInDate: LocalDate, checkOutDate: LocalDate): Int =
        // Added in midnight, so time is zero, then diff on relevant unit
        ChronoUnit.DAYS.between(
            checkInDate.atStartOfDay(),
            checkOutDate.atStartOfDay()
        ).toInt()

    private suspend fun parseDateDay(date: LocalDate): String {
        val dateFormat = localizedDateTimeFormatter.ofPattern("EEE, d")
        return date.format(dateFormat)
    }

    private suspend fun parseDateDayMonth(date: LocalDate): String {
        val dateFormat = localizedDateTimeFormatter.ofPattern("EEE, d MMM")
        return date.format(dateFormat)
    }

    private suspend fun parseDateDayMonthYear(date: LocalDate): String {
        val dateFormat = localizedDateTimeFormatter.ofPattern("EEE, d MMM yyyy")
        return date.format(dateFormat)
    }

    suspend fun map(timeSpan: BookingCalendarTimeSpan, currentYear: Int?): String {
        val formattedCheckInDate = timeSpan.checkInDate
        val formattedCheckOutDate = timeSpan.checkOutDate

        // If the years differ, both ends show the year, as with 30 Dec 2024 to 2 Jan 2025. Within
        // one year the check-in drops the year, and within one month it also drops the month.
        val formattedDates =
            if (formattedCheckInDate.year != formattedCheckOutDate.year) {
                val checkInDate = parseDateDayMonthYear(formattedCheckInDate)
                val checkOutDate = parseDateDayMonthYear(formattedCheckOutDate)
                String.format("%s - %s", checkInDate, checkOutDate)
            } else {
                if (formattedCheckInDate.month != formattedCheckOutDate.month) {
                    val checkInDate = parseDateDayMonth(formattedCheckInDate)
                    // A null current year becomes 0, so any check-out year is above it and the
                    // year is printed.
                    val currentYearVal = currentYear ?: 0
                    // Check-out omits the year only when its year is not after currentYear. A 2026
                    // stay with currentYear 2025 shows the year.
                    val checkOutDate =
                        if (formattedCheckOutDate.year <= currentYearVal)
                            parseDateDayMonth(formattedCheckOutDate)
                        else
                            parseDateDayMonthYear(formattedCheckOutDate)
                    String.format("%s - %s", checkInDate, checkOutDate)
                } else {
                    val checkInDate = parseDateDay(formattedCheckInDate)
                    val currentYearVal = currentYear ?: 0
                    val checkOutDate =
                        if (formattedCheckOutDate.year <= currentYearVal)
                            parseDateDayMonth(formattedCheckOutDate)
                        else
                            parseDateDayMonthYear(formattedCheckOutDate)
                    String.format("%s - %s", checkInDate, checkOutDate)
                }
            }

        val totalNights = daysBetween(timeSpan.checkInDate, timeSpan.checkOutDate)
        // Only counts above 1 take the plural key, so a count of 0 or below uses the singular key.
        val dialect = if (totalNights > 1)
            "booking_calendar.amount_of_nights.plural"
        else
            "booking_calendar.amount_of_nights.single"
        val formattedNumberOfNights = translate.translate(
            dialect, Pair("[AMOUNT]", "$totalNights")
        )

        return String.format("%s %s", formattedDates, formattedNumberOfNights)
    }

    companion object {}
}

/*
 * Builds a BookingDatePickerText by passing each stored key to a caller-supplied suspending lookup
 * and keeping what it returns.
 */
package booking.datepicker

import app.async.DataSourceLoader

/** Resolves the text keys of [BookingDatePickerText] one after another through a source. */
internal data class BookingDatePickerTextBuilder(
    val bookingDatePickerConfirmButton: String,
    val bookingDatePickerToggleCheckIn: String,
    val bookingDatePickerToggleCheckOut: String,
    val bookingDatePickerMaxNightsError: String
) : DataSourceLoader<BookingDatePickerText> {

    /**
     * Each lookup may suspend, and they run in sequence, so the total wait is the sum of all four;
     * a failing lookup ends the call and no text object is built.
     */
    override suspend fun fetch(source: suspend (String) -> String): BookingDatePickerText {
        // Arguments are evaluated in order, so the confirm key is looked up first and the
        // max-nights key last.
        return BookingDatePickerText(
            bookingDatePickerConfirmButton = source(bookingDatePickerConfirmButton),
            bookingDatePickerToggleCheckIn = source(bookingDatePickerToggleCheckIn),
            bookingDatePickerToggleCheckOut = source(bookingDatePickerToggleCheckOut),
            bookingDatePickerMaxNightsError = source(bookingDatePickerMaxNightsError)
        )
    }
}

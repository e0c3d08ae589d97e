/*
 * Turns a text object back into a loader that uses its current field values as lookup keys.
 */
package booking.datepicker

import app.async.DataSourceLoader

public fun BookingDatePickerText.toAsyncBuilder(): DataSourceLoader<BookingDatePickerText> {
    // With default field values, the key strings themselves are what gets looked up.
    return BookingDatePickerTextBuilder(
        bookingDatePickerConfirmButton = bookingDatePickerConfirmButton,
        bookingDatePickerToggleCheckIn = bookingDatePickerToggleCheckIn,
        bookingDatePickerToggleCheckOut = bookingDatePickerToggleCheckOut,
        bookingDatePickerMaxNightsError = bookingDatePickerMaxNightsError
    )
}

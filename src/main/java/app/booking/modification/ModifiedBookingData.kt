/*
 * Bundles calculated modifications and a booking calendar time span into one data value.
 */
package app.booking.modification

import app.modifications.CalculatedModifications
import booking.BookingCalendarTimeSpan

data class ModifiedBookingData(
    val modifications: CalculatedModifications,
    val timeSpan: BookingCalendarTimeSpan
)

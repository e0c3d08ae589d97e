/*
 * Pairs a check-in date with a check-out date as a value object. Equality and the hash use both
 * dates, so two spans with the same dates are interchangeable in comparisons and as map keys.
 */
package booking

import java.time.LocalDate

class BookingCalendarTimeSpan(
    val checkInDate: LocalDate,
    val checkOutDate: LocalDate
) {
    override fun toString(): String {
        return "BookingCalendarTimeSpan(checkInDate=$checkInDate, checkOutDate=$checkOutDate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingCalendarTimeSpan) return false

        if (checkInDate != other.checkInDate) return false
        if (checkOutDate != other.checkOutDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checkInDate.hashCode()
        result = 31 * result + checkOutDate.hashCode()
        return result
    }
}

/*
 * Groups the inputs for a booking date picker: today's date, the selected span, the locale and a
 * flag about dates without a price. It behaves as a value: equals and hashCode cover all four
 * fields, and the nested span is compared through its own equals.
 */
package booking

import java.time.LocalDate
import java.util.Locale

class BookingDatePickerDisplay(
    val today: LocalDate,
    val timeSpan: BookingCalendarTimeSpan,
    val locale: Locale,
    private val disabledOnNoPrice: Boolean
) {
    override fun toString(): String {
        return "BookingDatePickerDisplay(today=$today, timeSpan=$timeSpan, locale=$locale, disabledOnNoPrice=$disabledOnNoPrice)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingDatePickerDisplay) return false

        if (today != other.today) return false
        if (timeSpan != other.timeSpan) return false
        if (locale != other.locale) return false
        // The flag is private but still counts here, so two displays that differ only in this flag
        // are unequal.
        if (disabledOnNoPrice != other.disabledOnNoPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = today.hashCode()
        result = 31 * result + timeSpan.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + disabledOnNoPrice.hashCode()
        return result
    }
}

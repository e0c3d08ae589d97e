/*
 * Builds a translated chat message for a reservation's new check-in and check-out dates. map
 * formats both dates with one localized pattern, joins them with " - ", and substitutes that range
 * and the reservation code into the message template's placeholders.
 */
package calendar.mapper

import app.translate.Translate
import locale.LocalizedDateTimeFormatter
import java.time.LocalDate

class BellaRoChatMessageDisplayMapper(
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {
    companion object {}

    private suspend fun formatDates(checkin: LocalDate, checkout: LocalDate): String {
        // Abbreviated weekday, day number, abbreviated month and four-digit year, localized by the
        // formatter.
        val formatter = localizedDateTimeFormatter.ofPattern("EEE, d MMM yyyy")
        return "${formatter.format(checkin)} - ${formatter.format(checkout)}"
    }

    suspend fun map(newCheckIn: LocalDate, newCheckOut: LocalDate, reservationCode: String): String {
        val formattedDates = formatDates(newCheckIn, newCheckOut)
        return translate.translate(
            "booking_calendar.chat.message",
            "[DATES]" to formattedDates,
            "[RESERVATION_CODE]" to reservationCode,
        )
    }
}

/*
 * Turns a booking landing error code into a translated display. Codes 9003, 9002 and 9004 show
 * only the general error text, and codes 516 and 9001 show a no-availability title and
 * description. Any other code yields null.
 */
package app.booking.mapper2

import app.translate.Translate
import booking.navigation.BookingLandingErrorDisplay as ErrorDisplay

class BookingLandingErrorMapper(private val translate: Translate) {
    suspend fun map(
        code: String
    ): ErrorDisplay? = when (code) {
        "9003" -> ErrorDisplay(
            translate.translate("error.general")
        )

        "516", "9001" -> ErrorDisplay(
            translate.translate("booking_landing.callback.no_availability.title"),
            translate.translate("booking_landing.callback.no_availability.description")
        )

        "9002", "9004" -> ErrorDisplay(
            translate.translate("error.general")
        )

        else -> null
    }

    companion object {
        const val BUFFER_SIZE = 8
    }
}

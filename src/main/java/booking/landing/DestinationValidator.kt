/*
 * Fetches the translated error text for an unfilled destination through a suspending translation
 * call.
 */
package booking.landing

import app.translate.Translate

class DestinationValidator(
    private val translate: Translate
) {
    companion object {}

    suspend fun getDestinationError(): String {
        return translate.translate("booking_landing.error.destination_not_filled")
    }
}

/*
 * Fetches the translated toast text shown when an imported booking cannot be found.
 */
package booking.ui

import app.translate.Translate

class BookingNotFoundText(private val translate: Translate) {

    companion object {}

    suspend fun getNotFoundText() = translate.translate("import_booking.not_found.toast.not_found")
}

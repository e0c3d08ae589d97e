/*
 * Turns a thrown error into a translated, user-facing message by picking a translation key from
 * the error's kind.
 */
package app.roomcontrol.mapper

import app.common.extension.isSocketTimeout
import app.common.extension.isUnknownHost
import app.translate.Translate

class ErrorMessageProvider(private val translate: Translate) {
    private companion object {}

    suspend fun getErrorMessage(error: Throwable): String {
        // Unknown host is checked before socket timeout, so an error matching both gets the
        // no-internet key; anything else gets the general key.
        val errorIdentifier = when {
            error.isUnknownHost -> "error.no_internet.description"
            error.isSocketTimeout -> "error.time_out.description"
            else -> "error.general.description"
        }
        return translate.translate(key = errorIdentifier)
    }
}

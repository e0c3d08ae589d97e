/*
 * Picks a translation key by whether the failure was a network error and returns the translated
 * text.
 */
package art.details

import app.translate.Translate

class ArtDetailsErrorMessages(private val translate: Translate) {

    suspend fun getErrorMessage(isNetworkError: Boolean): String {
        val messageKey = if (isNetworkError) {
            "error.no_internet.description"
        } else {
            "error.general.description"
        }
        return translate.translate(key = messageKey)
    }
}

/*
 * Looks up the translated message shown when a deep link needs authentication, using one fixed
 * translation key.
 */
package app.deeplink2

import app.translate.Translate

internal class AuthRequiredErrorMessage(private val translate: Translate) {
    suspend fun getAuthRequiredMessage(): String = translate.translate(DEEPLINK_REQUIRES_AUTHENTICATION_KEY)

    companion object {
        private const val DEEPLINK_REQUIRES_AUTHENTICATION_KEY = "error.deeplink_requires_authentication"
    }
}

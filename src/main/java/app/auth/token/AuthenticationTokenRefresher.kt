/*
 * Refreshes an authentication token as a TResult by delegating to the injected source's
 * fetchSubtitle.
 */
package app.auth.token

import app.tresult.TResult
import feature.LocalizedTextSource

class AuthenticationTokenRefresher(private val iReckonAuthenticationTokenRepository: LocalizedTextSource) {

    suspend fun refreshAuthenticationToken(): TResult<String> = iReckonAuthenticationTokenRepository.fetchSubtitle()
}

/*
 * Gets an authentication token as a TResult by delegating to the injected source's fetchTitle.
 */
package app.auth.token

import app.tresult.TResult
import feature.LocalizedTextSource

class AuthenticationTokenFetcher(private val iReckonAuthenticationTokenRepository: LocalizedTextSource) {

    suspend fun getAuthenticationToken(): TResult<String> = iReckonAuthenticationTokenRepository.fetchTitle()
}

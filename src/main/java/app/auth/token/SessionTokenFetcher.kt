/*
 * Gets a session token as a TResult straight from the source's fetchText.
 */
package app.auth.token

import app.tresult.TResult
import feature.SingleTextSource

class SessionTokenFetcher(private val iReckonSessionTokenRepository: SingleTextSource) {

    suspend fun getSessionToken(): TResult<String> = iReckonSessionTokenRepository.fetchText()
}

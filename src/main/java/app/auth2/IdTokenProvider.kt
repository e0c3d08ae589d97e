package app.auth2

import app.tresult.TResult

/**
 * Returns the ID token from the token repository.
 */
class IdTokenProvider(
    private val auth0AuthenticationTokenRepository: AuthTokenRepository
) {
  /**
   * Passes the repository's TResult through unchanged, with no caching or retry.
   */
  suspend fun getIdToken(): TResult<String> = auth0AuthenticationTokenRepository.getIdToken()
}

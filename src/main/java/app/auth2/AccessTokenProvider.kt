package app.auth2

import app.tresult.TResult

/**
 * Returns the access token from the token repository.
 */
class AccessTokenProvider(
    private val auth0AuthenticationTokenRepository: AuthTokenRepository
) {
  /**
   * Passes the repository's TResult through unchanged, with no caching or retry.
   */
  suspend fun getAccessToken(): TResult<String> = auth0AuthenticationTokenRepository.getAccessToken()
}

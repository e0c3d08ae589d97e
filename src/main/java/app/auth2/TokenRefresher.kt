package app.auth2

/**
 * Asks the token repository to refresh its tokens.
 */
class TokenRefresher(
    private val auth0AuthenticationTokenRepository: AuthTokenRepository
) {
  /**
   * Returns Unit, so callers only see failure as a thrown exception.
   */
  suspend fun refreshSession() = auth0AuthenticationTokenRepository.refreshToken()
}

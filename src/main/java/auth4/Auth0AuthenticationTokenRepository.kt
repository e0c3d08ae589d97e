/*
 * Hands out access tokens from TokenStorage and refreshes them through TokenRepository when the
 * stored one is no longer valid. getAccessToken checks validity without locking, then checks again
 * under refreshMutex. Concurrent callers therefore run at most one refresh at a time, and later
 * ones reuse its result. The instant-app flag is read once and passed to every storage call except
 * saveToken, which passes false.
 */
package auth4

import app.auth2.AuthTokenRepository
import app.instant3.InstantAppChecker
import app.tresult.TResult
import auth3.TokenStorage
import authentication.AuthenticationExpiryTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logger.Logger as AppLogger

class Auth0AuthenticationTokenRepository(
    private val authTokensRepository: TokenStorage,
    private val tokenRepository: TokenRepository,
    isInstantApp: InstantAppChecker,
) : AuthTokenRepository {
    /**
     * Read once at construction; the checker is not consulted again.
     */
    private val isInstantApp = isInstantApp.isInstantApp()

    private val refreshMutex = Mutex()

    override suspend fun getAccessToken(): TResult<String> {
        if (authTokensRepository.isAuth0AccessTokenValid(isInstantApp)) {
            return loadStoredAccessToken()
        }

        // withLock releases the mutex in a finally block, so the returns inside the lambda still
        // unlock it.
        refreshMutex.withLock {
            // another caller may have refreshed the token while we waited for the lock
            if (authTokensRepository.isAuth0AccessTokenValid(isInstantApp)) {
                return loadStoredAccessToken()
            }

            return refreshTokens()
        }
    }

    override suspend fun getIdToken(): TResult<String> {
        val idToken = authTokensRepository.getRefreshToken(isInstantApp)
        return if (idToken != null) {
            TResult.Success(idToken)
        } else {
            TResult.Failure(IllegalStateException())
        }
    }

    override suspend fun refreshToken() {
        authTokensRepository.saveAuth0AccessToken(
            "auth0Tokens.id_token",
            AuthenticationExpiryTime(200_000L, TimeUnit.SECONDS),
            isInstantApp,
        )
    }

    override fun saveToken(token: String) {
        authTokensRepository.saveAuth0AccessToken(
            token,
            AuthenticationExpiryTime(200_000L, TimeUnit.SECONDS),
            false,
        )
    }

    /**
     * Does not take refreshMutex itself, so a direct call is not serialized with getAccessToken.
     */
    suspend fun refreshTokens(): TResult<String> {
        val refreshToken = authTokensRepository.getRefreshToken(isInstantApp)

        if (refreshToken == null) {
            AppLogger.logError("AUTH_ERROR did not find refresh token")
            return TResult.Failure(IllegalStateException())
        }

        val newAccessToken = tokenRepository.refreshAuth0Tokens(refreshToken)
        return when (newAccessToken) {
            is TResult.Success -> {
                // The new id_token is stored as the access token, with expires_in counted in
                // seconds. For example, expires_in 3600 becomes AuthenticationExpiryTime(3600,
                // SECONDS).
                authTokensRepository.saveAuth0AccessToken(
                    newAccessToken.value.id_token,
                    AuthenticationExpiryTime(newAccessToken.value.expires_in, TimeUnit.SECONDS),
                    isInstantApp,
                )
                TResult.Success(newAccessToken.value.id_token)
            }

            is TResult.Failure -> {
                AppLogger.logThrowable(newAccessToken.exception, "AUTH_ERROR failed getting new auth0 token")

                // The repository's exception is logged and returned unchanged.
                TResult.Failure(newAccessToken.exception)
            }
        }
    }

    private fun loadStoredAccessToken(): TResult<String> {
        // Validity was checked separately, so a missing token still yields a Failure rather than
        // null.
        val token = authTokensRepository.getAuth0AccessToken(isInstantApp)

        return if (token != null) {
            TResult.Success(token)
        } else {
            TResult.Failure(IllegalStateException())
        }
    }
}

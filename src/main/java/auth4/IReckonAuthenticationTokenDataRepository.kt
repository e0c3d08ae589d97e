/*
 * Hands out an access token, reusing the stored one while it is valid and otherwise refreshing
 * under a mutex. A refresh trades the stored refresh token for new tokens via tokenRepository,
 * then exchanges their id token for the access token. If that exchange fails, it falls back to
 * account linking and reports the link's progress to trackLinkErrorDispatcher. It then saves both
 * tokens with one expiry. fetchSubtitle decodes the subject of the token that fetchTitle returns.
 */
package auth4

import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.OperationStatus
import app.common.result.StatusRepository
import app.instant3.InstantAppChecker
import app.tresult.TResult
import auth3.TokenStorage
import auth5.TokenDecoder
import authentication.AuthenticationExpiryTime
import feature.LocalizedTextSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IReckonAuthenticationTokenDataRepository(
    private val authTokensRepository: TokenStorage,
    private val tokenRepository: TokenRepository,
    private val accessTokenDecoder: TokenDecoder,
    private val linkAccountRepository: AuthLinkAccountRepository,
    private val trackLinkErrorDispatcher: StatusRepository,
    isInstantApp: InstantAppChecker,
) : LocalizedTextSource {

    /**
     * Read once at construction and passed to every token read and write, so all calls use the
     * same value for this instance's lifetime.
     */
    private val isInstantApp = isInstantApp.isInstantApp()

    private val refreshMutex = Mutex()

    /**
     * When no access token is stored, this returns a failure holding a bare IllegalStateException
     * rather than null.
     */
    private fun getCachedAccessToken(): TResult<String> {
        return authTokensRepository.getAccessToken(isInstantApp)?.let { TResult.success(it) }
            ?: TResult.failure(IllegalStateException())
    }

    override suspend fun fetchTitle(): TResult<String> {
        // see if current access token is valid
        if (authTokensRepository.isAccessTokenValid(isInstantApp)) return getCachedAccessToken()

        // prevent multiple concurrent refresh request by locking the mutex
        refreshMutex.withLock {
            // This is checked again after taking the lock, so a coroutine that waited while
            // another refreshed returns the new valid token instead of refreshing a second time.
            if (authTokensRepository.isAccessTokenValid(isInstantApp)) return getCachedAccessToken()
            else return refreshTokens()
        }
    }

    /**
     * Failures from fetchTitle pass through unchanged; only a successful token reaches the
     * decoder.
     */
    override suspend fun fetchSubtitle(): TResult<String> {
        val result = fetchTitle()
        return when (result) {
            is TResult.Success -> accessTokenDecoder.decodeSubject(result.value)
            is TResult.Failure -> {
                @Suppress("UNCHECKED_CAST")
                result as TResult<String>
            }
        }
    }

    /**
     * Called while holding refreshMutex, and by the authenticators after a 401. Nothing is saved unless every step succeeds, so a
     * failure leaves the stored tokens as they were.
     */
    suspend fun refreshTokens(): TResult<String> {
        // see if refresh token is available
        val refreshToken = authTokensRepository.getRefreshToken(isInstantApp)
            ?: return TResult.failure(IllegalStateException())

        // refresh auth0 access token and id token
        var result = tokenRepository.refreshAuth0Tokens(refreshToken)
        if (result is TResult.Failure) return result

        result = result as TResult.Success
        val returnedTokens = result.value

        var accessTokenResult = tokenRepository.getIReckonAccessToken(returnedTokens.id_token)
        // When the exchange fails, linking is tried with both new tokens and the failure's
        // exception, and its result replaces the failure; STARTED is reported first, then FAILED
        // or SUCCEEDED.
        if (accessTokenResult is TResult.Failure) {
            trackLinkErrorDispatcher.updateStatus(OperationStatus.STARTED)
            accessTokenResult = linkAccountRepository.linkIfNeeded(
                idToken = returnedTokens.id_token,
                accessToken = returnedTokens.access_token,
                result = accessTokenResult.exception,
                extraInfo = null,
            )
                .onFailureAsync { trackLinkErrorDispatcher.updateStatus(OperationStatus.FAILED) }
                .onSuccessAsync { trackLinkErrorDispatcher.updateStatus(OperationStatus.SUCCEEDED) }
        }
        // A failure here means linking also failed, and the linking failure is returned, not the
        // original one.
        if (accessTokenResult is TResult.Failure) return accessTokenResult

        accessTokenResult = accessTokenResult as TResult.Success
        val reckonAccessToken = accessTokenResult.value

        // save ireckon token and auth0 tokens
        val expiryTime = AuthenticationExpiryTime(
            expiresIn = returnedTokens.expires_in,
            timeUnit = TimeUnit.SECONDS
        )
        // Both tokens share one expiry built from expires_in in seconds, so an expires_in of 3600
        // gives each token one hour.
        authTokensRepository.saveAuth0AccessToken(returnedTokens.id_token, expiryTime, isInstantApp)
        authTokensRepository.saveAccessToken(reckonAccessToken, expiryTime, isInstantApp)


        return TResult.success(reckonAccessToken)
    }

}

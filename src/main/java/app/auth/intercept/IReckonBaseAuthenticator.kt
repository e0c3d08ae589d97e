/*
 * OkHttp authenticator that answers a 401 by refreshing tokens through the repository and retrying
 * the original request with the new Authorization header. authenticate is synchronized and checks,
 * in order, disabled mode, the status code and the retry window before it refreshes. retryCount
 * and lastRetryTimeMs persist across calls, so a second 401 within 60 seconds of a refresh stops
 * retrying. Subclasses can override isRetryLimitReached to act when the limit is hit.
 */
package app.auth.intercept

import app.common.extension.isReleaseOrDebugRelease
import java.time.Clock
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.tresult.TResult
import auth4.IReckonAuthenticationTokenDataRepository
import timber.log.Timber

open class IReckonBaseAuthenticator(
    private val clock: Clock,
    private val ireckonAuthenticationTokenDataRepository: IReckonAuthenticationTokenDataRepository
) : Authenticator {

    companion object {
        private const val MAX_RETRY_WINDOW_MS = 60_000L
    }

    private var isDisabled = false
    private var retryCount = 0
    private var lastRetryTimeMs = -1L

    private fun handleNonUnauthorized(response: Response): Boolean {
        // Any non-401 response clears the counter, so the next 401 starts a fresh attempt.
        if (response.code != 401) {
            retryCount = 0
            return true
        }
        return false
    }

    private fun refreshAccessTokenRequest(response: Response): Request? {
        val refreshResult = runBlocking { ireckonAuthenticationTokenDataRepository.refreshTokens() }

        // A failed refresh returns null, so OkHttp stops retrying, while the counter incremented
        // just before stays set.
        val token = when (refreshResult) {
            is TResult.Failure -> return null
            is TResult.Success -> refreshResult.value
        }

        val builder = response.request.newBuilder()
            .header(
                "Authorization",
                token
            )
            .build()
        return builder
    }

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        if (isDisabled) {
            Timber.w("Attempted Authenticate while in disabled mode: ${response.request.url}")
            // When the build check passes, disabled mode returns null; otherwise it only logs a
            // warning and falls through to the normal checks.
            if (isReleaseOrDebugRelease("release")) {
                return null
            }
        }
        if (handleNonUnauthorized(response)) {
            return null
        }

        if (isRetryLimitReached(response)) {
            return null
        }

        return refreshAccessTokenRequest(response)
    }

    /**
     * Example: after a refresh at t=10,000 ms, a 401 at t=50,000 ms tests 10,000 > -10,000 and
     * stops retrying, while a 401 at t=80,000 ms tests 10,000 > 20,000, which is false, so another
     * refresh is allowed.
     */
    open fun isRetryLimitReached(response: Response): Boolean {
        // A repeated attempt within the retry window gives up and resets the counter
        if (retryCount > 0 && lastRetryTimeMs > clock.millis() - MAX_RETRY_WINDOW_MS) {
            retryCount = 0
            return true
        }
        retryCount++
        lastRetryTimeMs = clock.millis()
        return false
    }

    fun setDisabled(disabled: Boolean) {
        this.isDisabled = disabled
        // Re-enabling clears the retry state, so the first 401 afterwards always gets a refresh.
        if (!disabled) {
            retryCount = 0
            lastRetryTimeMs = -1L
        }
    }
}

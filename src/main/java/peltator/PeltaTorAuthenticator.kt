/*
 * Handles OkHttp 401 challenges by refreshing tokens and retrying the request with the new token
 * in a header; a synchronized counter and timestamp stop retrying when a second challenge follows
 * within a minute.
 */
package peltator

import app.tresult.TResult
import auth4.Auth0AuthenticationTokenRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import java.net.HttpURLConnection
import java.time.Clock
import kotlinx.coroutines.runBlocking
import app.logger.Logger as AppLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class PeltaTorAuthenticator(
    private val clock: Clock,
    private val authTokensRepository: Auth0AuthenticationTokenRepository
) : Authenticator {
    private var failureCount = 0
    private var lastFailureTime = -1L

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Non-401 codes, such as a 407 proxy challenge, return null so OkHttp keeps that response;
        // they also clear the counter.
        if (checkNotUnauthorized(response)) return null
        if (shouldGiveUp(response)) return null
        return refreshAccessTokenRequest(response)
    }

    private fun checkNotUnauthorized(response: Response): Boolean {
        (response.code != HttpURLConnection.HTTP_UNAUTHORIZED).let { isAuthorized ->
            if (isAuthorized) failureCount = 0
            return isAuthorized
        }
    }

    private fun refreshAccessTokenRequest(response: Response): Request? {
        // runBlocking holds the OkHttp thread until the refresh ends; on Failure, null passes the
        // 401 back to the caller.
        return when (val accessToken = runBlocking { authTokensRepository.refreshTokens() }) {
            is TResult.Failure -> null
            is TResult.Success -> {
                response.request.newBuilder()
                    .header("WM-Authorization", accessToken.value).build()
            }
        }
    }

    // Gives up when a refresh already failed within the last minute.
    private fun shouldGiveUp(response: Response): Boolean {
        // Example: a try at t=0 stores count 1 and time 0; a 401 at t=30000 finds 0 > -30000, so
        // it gives up and resets.
        return if (failureCount > 0 && lastFailureTime > clock.millis() - 60000) {
            failureCount = 0
            AppLogger.e(Exception(response.toString()), "failed to refresh peltator auth0 id_token")
            true
        } else {
            failureCount++
            lastFailureTime = clock.millis()
            false
        }
    }

}

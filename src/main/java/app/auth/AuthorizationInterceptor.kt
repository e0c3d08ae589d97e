package app.auth

import app.network.ErrorInterceptor
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp interceptor for including an authentication token on requests and handling reauthentication.
 */
class AuthorizationInterceptor(
    private val authorizationService: AuthorizationService
) : ErrorInterceptor() {
    private val logger: Logger = Logger.getLogger(TAG)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Token fetches are serialized on this interceptor, and runBlocking bridges to the suspend
        // call because intercept itself cannot suspend.
        val fetchTokenResult = synchronized(this) {
            runBlocking { authorizationService.getAuth() }
        }

        if (fetchTokenResult !is Result.Success) {
            // Do not intercept the request when the auth fetch fails
            return buildErrorResponse(fetchTokenResult, originalRequest)
        }

        val fetchTokenResponse = chain.proceed(
            addAuthHeader(originalRequest, fetchTokenResult.data)
        )

        // A 401 means the token was rejected; the first response is closed to release its
        // connection before the single retry.
        if (fetchTokenResponse.code == 401) {
            fetchTokenResponse.close()
            logger.log(Level.INFO, "Re-authorization: statusCode ${fetchTokenResponse.code}")

            // Passing true, unlike the first fetch, requests a re-fetched token; a second 401 is
            // returned to the caller as is.
            val refreshTokenResult = synchronized(this) {
                runBlocking { authorizationService.getAuth(true) }
            }

            return if (refreshTokenResult is Result.Success) {
                // Add the re-fetched auth token to the request
                chain.proceed(addAuthHeader(originalRequest, refreshTokenResult.data))
            } else {
                // Do not intercept the re-fetch auth request when the auth fetch fails
                buildErrorResponse(refreshTokenResult, originalRequest)
            }
        }

        return fetchTokenResponse
    }

    /**
     * Builds a copy carrying the token as a Bearer value; the original request stays unchanged and
     * is reused for the retry.
     */
    private fun addAuthHeader(originalRequest: Request, auth: Auth) = originalRequest
        .newBuilder()
        .header("Authorization", "Bearer ${auth.rawJwt}")
        .build()

    companion object {
        private val TAG = AuthorizationInterceptor::class.java.name
    }
}

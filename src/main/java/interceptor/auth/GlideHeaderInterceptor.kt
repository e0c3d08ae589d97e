package interceptor.auth

import auth3.TokenStorage
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor for Glide requests that attaches the current access token.
 */
class GlideHeaderInterceptor(
    private val authTokensRepository: TokenStorage
) : Interceptor {

    private companion object {
        const val GLIDE_URL = "https://gateway.example/"
        const val AUTHORIZATION_HEADER = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(buildAuthorizedRequest(chain))
    }

    @Synchronized
    private fun buildAuthorizedRequest(
        chain: Interceptor.Chain
    ) = runBlocking {
        val originalRequest = chain.request()

        // Get authorization headers for the current request.
        val builder = addAuthHeader(
            originalRequest.newBuilder(),
            originalRequest
        )

        // Build through New Relic's OkHttp instrumentation.
        if (builder is Request.Builder) {
            OkHttp3Instrumentation.build(builder)
        } else {
            builder.build()
        }
    }

    /**
     * Attaches the current access token (if available) to this [builder].
     */
    private fun addAuthHeader(
        builder: Request.Builder,
        request: Request
    ): Request.Builder {
        val url = request.url.toString()
        // Only URLs starting with the gateway address get the token. Requests to any other host
        // pass through unchanged, so the token is never sent there.
        if (!url.startsWith(GLIDE_URL)) return builder

        // First, build the authorization header using the access token.
        val accessToken = authTokensRepository.getAccessToken()
        // With no stored token, the request goes out without an Authorization header instead of
        // failing.
        accessToken?.also { builder.header(name = AUTHORIZATION_HEADER, value = it) }

        return builder
    }
}

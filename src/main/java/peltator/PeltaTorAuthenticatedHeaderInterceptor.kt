/*
 * Rewrites each outgoing OkHttp request before it is sent. The Authorization header is taken from
 * a "headerIdToken" query parameter if present, otherwise from the stored access token with its
 * "Bearer " prefix removed. A session id from TokenProvider, a subscription key from KeyTable and
 * a fixed User-Agent are added as well. The query parameter is removed from the URL before the
 * request is sent.
 */
package peltator

import api.error.TokenProvider
import app.auth2.AccessTokenProvider
import app.tresult.getOrNull
import factory.KeyTable
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PeltaTorAuthenticatedHeaderInterceptor(
    private val getAccessToken: AccessTokenProvider,
    private val dataConfig: KeyTable,
    private val sessionCodeGenerator: TokenProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(getRequest(chain))
    }

    /**
     * Synchronized serialises request building across OkHttp threads, and runBlocking blocks the
     * calling thread until the token provider returns.
     */
    @Synchronized
    private fun getRequest(chain: Interceptor.Chain): Request = runBlocking {
        val systemInfo = "ExampleApp Android App-Version:2.12.1"

        val req: Request = chain.request()

        // A token given as the "headerIdToken" query parameter wins over the stored access token.
        val idTokenHeader = req.url.queryParameter("headerIdToken")
            ?: getAccessToken.getAccessToken().getOrNull()?.removePrefix("Bearer ")

        // The parameter only carries the token into this interceptor, so it is stripped from the
        // URL.
        val uri = req.url.newBuilder().removeAllQueryParameters("headerIdToken").build()

        val request: Request.Builder = req.newBuilder().url(uri).apply {
            // When no token is found, the header is left as it was in the original request.
            if (idTokenHeader != null) {
                header("Authorization", idTokenHeader)
            }
        }

        val sessionCode = sessionCodeGenerator.getToken()
        // These headers are set on every request, whether or not an Authorization header was
        // added.
        request.header("x-cmsession-id", sessionCode)
            .header("Ocp-Apim-Subscription-Key", dataConfig.signingKey.toString())
            .removeHeader("User-Agent")
            .header("User-Agent", systemInfo)
            .build()
    }
}

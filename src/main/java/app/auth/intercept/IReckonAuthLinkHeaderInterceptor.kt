/*
 * Adds an IRU_SESSION header to every outgoing request. The header value comes from the
 * TokenProvider's suspending getToken, which is run with runBlocking inside a synchronized method,
 * so concurrent requests generate codes one at a time.
 */
package app.auth.intercept

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import api.error.TokenProvider

class IReckonAuthLinkHeaderInterceptor(
    private val ireckonSessionCodeGenerator: TokenProvider
) : Interceptor {

    @Synchronized
    private fun getRequest(chain: Interceptor.Chain): Request =
        runBlocking {
            val builder = chain.request().newBuilder()
            builder.addHeader("IRU_SESSION", ireckonSessionCodeGenerator.getToken()).build()
        }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(getRequest(chain))
}

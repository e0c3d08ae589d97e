/*
 * Adds the session token and subscription-key headers to each request, fetching the token in a
 * blocking coroutine, then proceeds down the OkHttp chain; unlike the master-data interceptor it
 * sends no preview header.
 */
package peltator

import api.error.TokenProvider
import factory.KeyTable
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PeltaTorPublicApiHeaderInterceptor(
    private val dataConfig: KeyTable,
    private val sessionCodeGenerator: TokenProvider
) : Interceptor {

    @Synchronized
    private fun addHeaders(chain: Interceptor.Chain): Request = runBlocking {
        chain.request().newBuilder()
            .addHeader("x-cmsession-id", sessionCodeGenerator.getToken())
            .addHeader("Ocp-Apim-Subscription-Key", dataConfig.signingKey.toString())
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        addHeaders(chain).let(chain::proceed)
}

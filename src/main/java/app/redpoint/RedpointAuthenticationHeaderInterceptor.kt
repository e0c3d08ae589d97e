/*
 * Adds an RPIAuthKey header, taken from the config holder, to every outgoing request before
 * passing it down the chain.
 */
package app.redpoint

import factory.KeyTable as ConfigValueHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RedpointAuthenticationHeaderInterceptor(
    private val dataConfig: ConfigValueHolder
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(getRequest(chain))

    /**
     * Synchronized makes concurrent requests build their headers one at a time, and runBlocking
     * blocks the OkHttp thread while the block runs.
     */
    @Synchronized private fun getRequest(chain: Interceptor.Chain): Request = runBlocking {
        with(chain.request().newBuilder()) {
            // header replaces any RPIAuthKey value already set on the request.
            header("RPIAuthKey", dataConfig.headerKeyY.toString()).build()
        }
    }
}

/*
 * Adds preview, session and subscription-key headers to each outgoing request before passing it
 * down the OkHttp chain. The session token is fetched in a blocking coroutine, and a stored flag
 * can switch on the preview header outside release builds.
 */
package peltator

import api.error.TokenProvider
import app.common.extension.isBuildType
import factory.KeyTable
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import storage.KeyValueStore

class PeltaTorMasterDataHeaderInterceptor(
    private val dataConfig: KeyTable,
    private val sessionCodeGenerator: TokenProvider,
    private val storageRepository: KeyValueStore
) : Interceptor {

    @Synchronized
    private fun addHeaders(chain: Interceptor.Chain): Request = runBlocking {
        // Release builds always send false, whatever is stored; other builds read the flag,
        // defaulting to false.
        val noCache = if (!isBuildType("release")) {
            storageRepository.getBoolean("peltatorNoCache", false)
        } else {
            false
        }
        chain.request().newBuilder()
            .addHeader("x-preview-content", noCache.toString())
            .addHeader("x-cmsession-id", sessionCodeGenerator.getToken())
            .addHeader("Ocp-Apim-Subscription-Key", dataConfig.signingKey.toString())
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return addHeaders(chain).let(chain::proceed)
    }
}

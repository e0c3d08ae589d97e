/*
 * Rewrites each outgoing request's headers by turning a token from the "headerOutlet" header into
 * a Bearer Authorization header. It then adds a session id, a subscription key chosen from
 * dataConfig by isAccFnbAsProd, and a fixed User-Agent.
 */
package torbero

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import factory.KeyTable
import order.status.OrderStatusCondition
import kotlinx.coroutines.runBlocking
import app.logger.Logger as Logger2
import interceptor.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import app.tresult.getOrNull
import app.tresult.onFailure
import api.error.TokenProvider
import app.base.peltator.TorbeRoPeltaTorJWTProvider

class TorbeRoPeltaTorDataHeaderInterceptor(
    private val torbeRoPeltaTorJWTProvider: TorbeRoPeltaTorJWTProvider,
    private val dataConfig: KeyTable,
    private val sessionCodeGenerator: TokenProvider,
    private val isAccFnbAsProd: OrderStatusCondition
) : HeaderInterceptor {

    /**
     * Calls are serialized per instance, and runBlocking holds the calling thread until the
     * rewritten request is ready.
     */
    @Synchronized
    override fun runRequest(chain: Interceptor.Chain): Request = runBlocking {

        val request: Request = chain.request()
        // The "headerOutlet" header is only used to obtain the user's token and is removed before sending
        val userToken: String? = request.headers["headerOutlet"]?.let {
            // If the provider fails, the error is only logged and the request continues without an
            // Authorization header.
            torbeRoPeltaTorJWTProvider.provide(it).onFailure {
                Logger2.e(it)
            }
                .getOrNull()
        }

        // If the condition is true and cachedKeyA is null, the safe call yields null and the elvis
        // falls back to signingKey.
        val torbeRoPeltaTorBearerToken = with(dataConfig) {
            if (isAccFnbAsProd()) {
                cachedKeyA
            } else {
                signingKey
            }
        }?.toString()
            ?: dataConfig.signingKey.toString()

        val updatedHeaders: okhttp3.Headers =
            request.headers.newBuilder().removeAll("headerOutlet")
                .build()
        val requestBuilder: Request.Builder = request.newBuilder().headers(updatedHeaders)

        if (userToken != null) {
            requestBuilder.addHeader("Authorization", "Bearer $userToken")
        }

        val userAgent = "StayWell Android App-Version:2.12.1"

        // A session value is fetched from the provider on every request.
        val sessionCodeValue: String = sessionCodeGenerator.getToken()

        // User-Agent is removed before being added, so the request carries exactly this one value.
        requestBuilder.addHeader("x-cmsession-id", sessionCodeValue)
            .addHeader("Ocp-Apim-Subscription-Key", torbeRoPeltaTorBearerToken)
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent)

        // The finished builder goes through OkHttp3Instrumentation.build rather than a plain build
        // call.
        return@runBlocking requestBuilder.let(OkHttp3Instrumentation::build)

    }

    companion object
}

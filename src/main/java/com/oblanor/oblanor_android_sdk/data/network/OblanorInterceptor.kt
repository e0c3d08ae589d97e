/*
 * Adds a JSON Content-Type header to each outgoing request, then passes the rebuilt request on
 * down the OkHttp chain.
 */
package com.oblanor.oblanor_android_sdk.data.network

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class OblanorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already carries Content-Type ends up with two.
        val requestBuilder: Request.Builder = chain.request().newBuilder()
            .addHeader(NetworkConstants.CONTENT_TYPE, NetworkConstants.APPLICATION_JSON)
        // The request is built through OkHttp3Instrumentation rather than by calling build()
        // directly.
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }
}

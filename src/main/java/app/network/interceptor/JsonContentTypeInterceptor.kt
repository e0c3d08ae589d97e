/*
 * OkHttp interceptor that rebuilds each outgoing request with Content-Type set to
 * application/json, replacing any existing value, then passes it down the chain.
 */
package app.network.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Instrumented
class JsonContentTypeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .build()
        return chain.proceed(request)
    }
}

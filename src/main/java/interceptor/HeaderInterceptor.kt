package interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An OkHttp interceptor that rewrites each request's headers: runRequest builds the request that
 * is sent on.
 */
interface HeaderInterceptor : Interceptor {
    fun runRequest(chain: Interceptor.Chain): Request

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(runRequest(chain))
}

// Stand-in for the Pluto debug tool's OkHttp interceptor (com.plutolib.plugins:network-interceptor-okhttp),
// which no registry here serves. Pluto shows the recorded calls in an on-device debug screen; this
// stand-in has no screen, so it passes each call through unchanged.
package com.pluto.plugins.network.okhttp

import okhttp3.Interceptor
import okhttp3.Response

object PlutoOkhttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

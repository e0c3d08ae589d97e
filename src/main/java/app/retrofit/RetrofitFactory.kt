/*
 * The single entry point for Retrofit clients: callers give an id and a base URL, and every other
 * setting is optional or has a default.
 */
package app.retrofit

import app.common.extension.isReleaseOrDebugRelease
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * Builds, and keeps by [retrofitInstanceId], the Retrofit clients of the app's backends.
 */
interface RetrofitFactory {
    /**
     * Network logging is on by default unless isReleaseOrDebugRelease("release") holds; the
     * timeout defaults to 30 seconds.
     */
    fun getRetrofit(
        retrofitInstanceId: Int,
        baseUrl: String,
        authenticator: Authenticator? = null,
        interceptors: List<Interceptor>? = null,
        cookieJar: CookieJar? = null,
        forceHttp11: Boolean = false,
        enableNetworkLogging: Boolean = !isReleaseOrDebugRelease("release"),
        enableCache: Boolean = false,
        timeOutSeconds: Int = 30,
        keepConnections: Boolean = true,
    ): Retrofit
}

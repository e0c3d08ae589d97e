package app.network3

import app.common.extension.isReleaseOrDebugRelease
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import app.retrofit.gson.GsonConverterFactory
import retrofit2.Retrofit

class ApiClientFactory() {

    /**
     * Build formatted http client,
     * if an [authenticator] is present, will be added to the client
     *
     * @param authenticator if present will a new [OkHttpClient] configured with this authenticator
     * @param enableNetworkLogging if true, request and response bodies are logged
     */
    private fun buildHttpClient(
        authenticator: Authenticator?,
        interceptors: List<Interceptor>?,
        cookieJar: CookieJar?,
        forceHttp11 : Boolean,
        enableNetworkLogging: Boolean,
    ): OkHttpClient {
        val httpBuilder = OkHttpClient.Builder().apply {
            connectTimeout(getTimeout(), TimeUnit.SECONDS)
            readTimeout(getTimeout(), TimeUnit.SECONDS)
            writeTimeout(getTimeout(), TimeUnit.SECONDS)
        }

        // Logging is added before the caller's interceptors, so it records requests before they
        // alter them and responses after they have handled them. BODY level writes full headers
        // and bodies.
        if (enableNetworkLogging) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            httpBuilder.interceptors().add(loggingInterceptor)
        }
        // Restricts the client to HTTP/1.1, so HTTP/2 is never negotiated.
        if (forceHttp11) {
            httpBuilder.protocols(listOf(Protocol.HTTP_1_1))
        }

        authenticator?.let {
            httpBuilder.authenticator(it)
        }
        interceptors?.forEach {
            httpBuilder.addInterceptor(it)
        }

        // Without a jar OkHttp keeps its default, which stores no cookies.
        cookieJar?.let(httpBuilder::cookieJar)

        return httpBuilder.build()
    }

    /**
     * Build formatted retrofit
     *
     * @param authenticator if present will a new [OkHttpClient] configured with this authenticator
     */
    private fun buildRetrofit(
        baseUrl: String,
        authenticator: Authenticator?,
        interceptors: List<Interceptor>?,
        cookieJar: CookieJar?,
        forceHttp11 : Boolean,
        enableNetworkLogging: Boolean,
    ): Retrofit =
        Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create())
            client(buildHttpClient(authenticator, interceptors, cookieJar, forceHttp11, enableNetworkLogging))
        }.build()


    /**
     * Body logging is on by default outside release builds, unless the caller passes enableNetworkLogging = false.
     */
    fun createRetrofit(
        baseUrl: String,
        authenticator: Authenticator? = null,
        interceptors: List<Interceptor>? = null,
        cookieJar: CookieJar? = null,
        forceHttp11: Boolean = false,
        enableNetworkLogging: Boolean = !isReleaseOrDebugRelease("release"),
    ): Retrofit {
        return buildRetrofit(baseUrl, authenticator, interceptors, cookieJar, forceHttp11, enableNetworkLogging)
    }

    /**
     * Applied separately to connect, read and write: 30 seconds in release, otherwise 300.
     */
    fun getTimeout(): Long {
        if (isReleaseOrDebugRelease("release")) {
            return 30L
        }
        // If development or it's not specified, increase the timeout.
        return 300L
    }

    companion object
}

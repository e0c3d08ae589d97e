/*
 * Creates Retrofit instances and keeps one per integer id, so repeated requests for the same id
 * share one client. getRetrofit returns the stored instance or calls createRetrofit, which builds
 * an OkHttpClient through createClient, adds a Gson converter, and then stores and returns the
 * result. Every client gets the same API logging interceptor, and clients that ask for caching
 * share one lazily created disk cache. Pinning and network logging are added according to the
 * build type and the flags.
 */
package app.network2

import android.content.Context
import app.common.extension.isRelease
import app.instant3.InstantAppChecker
import app.logging.ApiLoggingInterceptor
import app.retrofit.RetrofitFactory
import com.google.gson.Gson
import com.pluto.plugins.network.okhttp.PlutoOkhttpInterceptor
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.retrofit.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit.NANOSECONDS
import java.util.concurrent.TimeUnit.SECONDS

internal class RetrofitProvider(
    private val context: Context,
    private val certificatePinnerFactory: CertificatePinnerFactory,
    private val apiLoggingInterceptor: ApiLoggingInterceptor,
    private val isInstantApp: InstantAppChecker,
    private val gson: Gson
) : RetrofitFactory {
    companion object {
        /**
         * 1024 * 1024 * 10 = 10,485,760 bytes, which is the maximum size of the shared disk cache.
         */
        private const val CACHE_SIZE_10_MB: Long = 1024 * 1024 * 10
    }

    /**
     * Keyed by the caller's instance id. An entry is written once, when that id is first
     * requested, and is never replaced.
     */
    private val retrofitInstances: MutableMap<Int, Retrofit> = mutableMapOf()

    /**
     * One cache shared by every client, kept in its own subdirectory of the app cache.
     */
    private val httpCache: Cache by lazy { Cache(File(context.cacheDir, "http_cache"), CACHE_SIZE_10_MB) }

    private fun createClient(
        authenticator: Authenticator?,
        interceptors: List<Interceptor>?,
        cookieJar: CookieJar?,
        forceHttp11: Boolean,
        enableNetworkLogging: Boolean,
        enableCache: Boolean,
        timeOutSeconds: Int,
        keepConnections: Boolean,
    ): OkHttpClient {
        // One timeout value applies to connect, read and write alike; for example, 30 gives each
        // phase 30 seconds.
        val clientBuilder = OkHttpClient.Builder()
            .cache(if (enableCache) httpCache else null)
            .connectTimeout(timeOutSeconds.toLong(), SECONDS)
            .readTimeout(timeOutSeconds.toLong(), SECONDS)
            .writeTimeout(timeOutSeconds.toLong(), SECONDS)
            .let {
                // With zero idle connections allowed and a one-nanosecond keep-alive, connections
                // are not kept for reuse between calls.
                if (!keepConnections) {
                    it.connectionPool(ConnectionPool(0, 1, NANOSECONDS))
                } else it
            }
            .addInterceptor(apiLoggingInterceptor)
        // Certificate pinning is only applied to release builds
        if (isRelease("release")) {
            clientBuilder.certificatePinner(certificatePinnerFactory.createPinner())
        }
        // Limiting the protocols to HTTP/1.1 keeps the client from negotiating HTTP/2.
        if (forceHttp11) {
            clientBuilder.protocols(listOf(Protocol.HTTP_1_1))
        }
        // A null authenticator or cookie jar leaves the OkHttp default in place.
        authenticator?.let { clientBuilder.authenticator(it) }
        // Caller interceptors are added after the API logging interceptor, so they run inside it
        // in list order.
        interceptors?.forEach { interceptor -> clientBuilder.addInterceptor(interceptor) }
        cookieJar?.let { clientBuilder.cookieJar(it) }
        if (enableNetworkLogging) {
            // Network interceptors see each request as it is sent on the wire, including redirects
            // and retries. BODY level logs headers and full bodies.
            clientBuilder.networkInterceptors().add(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            )
            // The Pluto interceptor is added only when the app is not running as an instant app.
            if (!isInstantApp.isInstantApp()) {
                clientBuilder.networkInterceptors().add(
                    PlutoOkhttpInterceptor
                )
            }
        }
        return clientBuilder.build()
    }


    private fun createRetrofit(
        retrofitInstanceId: Int,
        baseUrl: String,
        authenticator: Authenticator?,
        interceptors: List<Interceptor>?,
        cookieJar: CookieJar?,
        forceHttp11: Boolean,
        enableNetworkLogging: Boolean,
        enableCache: Boolean,
        timeOutSeconds: Int,
        keepConnections: Boolean
    ): Retrofit {
        val httpClient = createClient(
            authenticator,
            interceptors,
            cookieJar,
            forceHttp11,
            enableNetworkLogging,
            enableCache,
            timeOutSeconds,
            keepConnections
        )

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()

        retrofitInstances[retrofitInstanceId] = retrofit
        return retrofit
    }

    /**
     * Only the id selects the instance. Once id 1 exists, a later call with id 1 and a different
     * baseUrl or timeout still returns the first instance.
     */
    override fun getRetrofit(
        retrofitInstanceId: Int,
        baseUrl: String,
        authenticator: Authenticator?,
        interceptors: List<Interceptor>?,
        cookieJar: CookieJar?,
        forceHttp11: Boolean,
        enableNetworkLogging: Boolean,
        enableCache: Boolean,
        timeOutSeconds: Int,
        keepConnections: Boolean
    ): Retrofit =
        retrofitInstances[retrofitInstanceId] ?: createRetrofit(
            retrofitInstanceId = retrofitInstanceId,
            baseUrl = baseUrl,
            authenticator = authenticator,
            interceptors = interceptors,
            cookieJar = cookieJar,
            forceHttp11 = forceHttp11,
            enableNetworkLogging = enableNetworkLogging,
            enableCache = enableCache,
            timeOutSeconds = timeOutSeconds,
            keepConnections = keepConnections
        )
}

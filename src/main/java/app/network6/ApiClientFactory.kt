/*
 * Builds a Retrofit UrlFetcher for a given URL. Before use as the base URL, the URL is cut down to
 * its scheme and host. Every request goes through an OkHttp client that is limited to HTTP/1.1 and
 * has 5-second connect, read and write timeouts.
 */
package app.network6

import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import converters.PrimitiveConverterFactory
import java.util.concurrent.TimeUnit

class ApiClientFactory {

    fun createService(
        url: String,
    ): UrlFetcher {
        val retrofit = Retrofit
            .Builder()
            .baseUrl(url.toBaseUrl())
            .addConverterFactory(PrimitiveConverterFactory.create())
            .client(createHttpClient())
            .build()

        return retrofit.create(UrlFetcher::class.java)
    }

    // Replaces the URL's path with "/" so only the base URL remains.
    private fun String.toBaseUrl(): String {
        val baseUrl = Uri.parse(this).path
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                replace(oldValue = it, newValue = "/")
            }
        return baseUrl ?: this
    }

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .protocols(
                listOf(
                    Protocol.HTTP_1_1
                )
            )
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .build()
    }
}

/*
 * Builds a new OkHttpClient on each call, with all four timeouts set to the same value.
 */
package app.network8

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientProvider {
    fun createClient(): OkHttpClient {
        val unit = TimeUnit.MILLISECONDS
        return OkHttpClient.Builder()
            // 60s
            .connectTimeout(60000L, unit)
            // 60s
            .callTimeout(60000L, unit)
            // 60s
            .readTimeout(60000L, unit)
            // 60s
            .writeTimeout(60000L, unit)
            .build()
    }
}

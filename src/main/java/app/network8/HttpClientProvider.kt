package app.network8

import http.HttpClient
import java.util.concurrent.TimeUnit

object HttpClientProvider {
    fun createClient(): HttpClient {
        // All four timeouts are given in milliseconds, so 60000L means 60 seconds.
        val unit = TimeUnit.MILLISECONDS
        return HttpClient.Builder()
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

/*
 * Each createClient call builds a new OkHttpClient with GlideHeaderInterceptor added as an
 * application interceptor.
 */
package network.client

import interceptor.auth.GlideHeaderInterceptor
import okhttp3.OkHttpClient

class HttpClientModule {
    fun createClient(glideHeaderInterceptor: GlideHeaderInterceptor): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(glideHeaderInterceptor).build()
    }
}

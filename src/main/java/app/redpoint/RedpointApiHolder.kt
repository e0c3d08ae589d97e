/*
 * Builds the Redpoint API client on first access and then reuses it, with the authentication
 * header interceptor on every request.
 */
package app.redpoint

import app.network3.ApiClientFactory

class RedpointApiHolder(
    retrofitFactory: ApiClientFactory,
    private val authenticationHeaderInterceptor: RedpointAuthenticationHeaderInterceptor,
) {
    /**
     * lazy is synchronized by default, so concurrent first reads still create only one client.
     */
    private val apiLazy: Lazy<RedpointApi> =
            lazy {
                retrofitFactory
                    .createRetrofit(
                        baseUrl = "https://prod-rpi-realtime.cdp.example",
                        interceptors = listOf(this.authenticationHeaderInterceptor)
                    )
                    .create(RedpointApi::class.java)
            }

    /**
     * Every read after the first returns the same instance.
     */
    val api: RedpointApi
        get() = apiLazy.value
}

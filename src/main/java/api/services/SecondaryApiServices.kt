/*
 * Holds two lazily built Retrofit clients for the same backend host, both sharing the
 * authenticator and header interceptor from the constructor.
 */
package api.services

import app.auth.intercept.IReckonHeaderInterceptor
import app.retrofit.RetrofitFactory
import okhttp3.Authenticator
import remote.ApiClient
import remote.ReservationApi

class SecondaryApiServices(
    factory: RetrofitFactory,
    authenticator: Authenticator,
    headerInterceptor: IReckonHeaderInterceptor
) {
    /**
     * Built with caching turned off, unlike the reservation client below, which keeps the
     * factory's default cache setting.
     */
    private val accountService: ApiClient by lazy {
        factory.getRetrofit(
            23,
            "https://mw.backend.example/",
            authenticator = authenticator,
            interceptors = listOf(headerInterceptor),
            enableCache = false
        ).create(ApiClient::class.java)
    }

    private val authService: ReservationApi by lazy {
        factory.getRetrofit(
            24,
            "https://mw.backend.example/",
            authenticator = authenticator,
            interceptors = listOf(headerInterceptor)
        ).create(ReservationApi::class.java)
    }
}

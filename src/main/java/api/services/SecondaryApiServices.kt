package api.services

import app.auth.intercept.AuthHeaderInterceptor
import network.RetrofitFactory
import p91.b_2
import remote.ApiClient
import remote.ReservationApi

class SecondaryApiServices(
    factory: RetrofitFactory,
    authenticator: b_2,
    headerInterceptor: AuthHeaderInterceptor
) {
    private val accountService: ApiClient by lazy {
        // Same host, authenticator and interceptor as authService below, but with caching turned
        // off.
        factory.build(
            23,
            "https://mw.backend.example/",
            authenticator = authenticator,
            interceptors = listOf(headerInterceptor),
            cacheEnabled = false
        ).createService(ApiClient::class.java)
    }

    private val authService: ReservationApi by lazy {
        // Each SecondaryApiServices instance builds its own client, separate from
        // ApiServiceProvider.authService.
        factory.build(
            24,
            "https://mw.backend.example/",
            authenticator = authenticator,
            interceptors = listOf(headerInterceptor)
        ).createService(ReservationApi::class.java)
    }
}

/*
 * Builds Retrofit service clients for the gateway and backend hosts on first access, each from the
 * shared factory with the header interceptor attached. Only the reservation client also gets the
 * authenticator, so only its calls go through it on auth challenges.
 */
package api.services

import app.auth.intercept.IReckonHeaderInterceptor
import gateway.IReckonApi
import mobile.MobileApi
import app.retrofit.RetrofitFactory
import okhttp3.Authenticator
import remote.IReckonApiProvider
import remote.ReservationApi

class ApiServiceProvider(
    factory: RetrofitFactory,
    authenticator: Authenticator,
    headerInterceptor: IReckonHeaderInterceptor
) : IReckonApiProvider {

    /**
     * Lazy, so no Retrofit instance is built until the gateway client is first read.
     */
    override val gatewayService: IReckonApi by lazy {
        factory.getRetrofit(2, "https://gw.backend.example/", interceptors = listOf(headerInterceptor))
            .create(IReckonApi::class.java)
    }

    override val authService: ReservationApi by lazy {
        factory.getRetrofit(
            1,
            "https://mw.backend.example/",
            authenticator = authenticator,
            interceptors = listOf(headerInterceptor)
        ).create(ReservationApi::class.java)
    }

    private val mobileService: MobileApi by lazy {
        factory.getRetrofit(3, "https://mw.backend.example/", interceptors = listOf(headerInterceptor))
            .create(MobileApi::class.java)
    }
}

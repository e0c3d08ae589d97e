package api.services

import app.auth.intercept.AuthHeaderInterceptor
import gateway.IReckonApi
import mobile.MobileApi
import network.RetrofitFactory
import p91.b_2
import remote.IReckonApiProvider
import remote.ReservationApi

class ApiServiceProvider(
    factory: RetrofitFactory,
    authenticator: b_2,
    headerInterceptor: AuthHeaderInterceptor
) : IReckonApiProvider {

    /**
     * lazy builds each client on first access only, then reuses it for later reads.
     */
    override val gatewayService: IReckonApi by lazy {
        factory.build(2, "https://gw.backend.example/", interceptors = listOf(headerInterceptor))
            .createService(IReckonApi::class.java)
    }

    /**
     * This is the only client here given the authenticator; the others send just the header
     * interceptor.
     */
    override val authService: ReservationApi by lazy {
        factory.build(
            1,
            "https://mw.backend.example/",
            authenticator = authenticator,
            interceptors = listOf(headerInterceptor)
        ).createService(ReservationApi::class.java)
    }

    private val mobileService: MobileApi by lazy {
        factory.build(3, "https://mw.backend.example/", interceptors = listOf(headerInterceptor))
            .createService(MobileApi::class.java)
    }
}

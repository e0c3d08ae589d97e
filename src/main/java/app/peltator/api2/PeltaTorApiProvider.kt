/*
 * Supplies the reservation service as a Retrofit client that carries the authenticated header
 * interceptor and authenticator. The client is built lazily, so it is created once on the first
 * getReservationService call and reused after that.
 */
package app.peltator.api2

import app.retrofit.RetrofitFactory
import peltator.PeltaTorAuthenticatedHeaderInterceptor
import peltator.PeltaTorAuthenticator
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider

class PeltaTorApiProvider(
    retrofitFactory: RetrofitFactory,
    peltaTorAuthenticatedApiHeaderInterceptor: PeltaTorAuthenticatedHeaderInterceptor,
    peltaTorAuthenticator: PeltaTorAuthenticator
) : ReservationServiceProvider {

    private val apiService: Lazy<ReservationService> = lazy {
        retrofitFactory.getRetrofit(
            25,
            baseUrl = "https://rewards-api.example/",
            authenticator = peltaTorAuthenticator,
            interceptors = listOf(peltaTorAuthenticatedApiHeaderInterceptor)
        ).create(ReservationService::class.java)
    }

    override fun getReservationService(): ReservationService {
        return apiService.value
    }
}

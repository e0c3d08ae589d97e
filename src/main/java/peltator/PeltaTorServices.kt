/*
 * Builds two Retrofit APIs on first use. Both use the same base URL, the same
 * PeltaTorAuthenticator and the same header interceptor, and they differ only in the first integer
 * given to getRetrofit. Kotlin's lazy is synchronized by default, so concurrent first reads create
 * each service once.
 */
package peltator

import data.api.ApiProvider
import data.api.CheckoutApi
import data.api.PeltaTorApi
import app.retrofit.RetrofitFactory

internal class PeltaTorServices(
    retrofitFactory: RetrofitFactory,
    ralretiaApiHeaderInterceptor: PeltaTorAuthenticatedHeaderInterceptor,
    peltaTorAuthenticator: PeltaTorAuthenticator
) : ApiProvider
{

    // Created only on the first read of checkoutApi.
    private val primaryServiceLazy: Lazy<CheckoutApi> = lazy {
        retrofitFactory.getRetrofit(
            20,
            "https://api.backend.example/",
            peltaTorAuthenticator,
            listOf(
                ralretiaApiHeaderInterceptor,
            )
        ).create(CheckoutApi::class.java)
    }

    private val secondaryServiceLazy: Lazy<PeltaTorApi> = lazy {
        retrofitFactory.getRetrofit(
            27,
            "https://api.backend.example/",
            peltaTorAuthenticator,
            listOf(
                ralretiaApiHeaderInterceptor,
            )
        ).create(PeltaTorApi::class.java)
    }

    // Each read returns the same cached instance after the first access.
    override val peltaTorApi: PeltaTorApi
        get() = secondaryServiceLazy.value

    override val checkoutApi: CheckoutApi
        get() = primaryServiceLazy.value
}

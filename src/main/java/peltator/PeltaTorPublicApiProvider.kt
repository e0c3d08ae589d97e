/*
 * Supplies the public API as a Retrofit service built by the shared factory, with the public
 * header interceptor attached and the same base URL as the master-data client.
 */
package peltator

import data.api.PeltaTorPublicApi
import data.api.PeltaTorApiProvider
import app.retrofit.RetrofitFactory

class PeltaTorPublicApiProvider(
    retrofitFactory: RetrofitFactory,
    peltaTorPublicApiHeaderInterceptor: PeltaTorPublicApiHeaderInterceptor,
) : PeltaTorApiProvider {
    /* The API is created lazily, once. */
    private val apiLazy: Lazy<PeltaTorPublicApi> = lazy {
        retrofitFactory.getRetrofit(
            retrofitInstanceId = 13,
            baseUrl = "https://content.example/",
            interceptors = listOf(peltaTorPublicApiHeaderInterceptor)
        ).create(PeltaTorPublicApi::class.java)
    }

    override fun getPublicApi(): PeltaTorPublicApi = apiLazy.value
}

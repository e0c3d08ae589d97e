package peltator

import data.api.PeltaTorApi2
import data.api.PeltaTorApiProvider
import app.retrofit.RetrofitFactory

class PeltaTorPublicApiProvider(
    retrofitFactory: RetrofitFactory,
    peltaTorPublicApiHeaderInterceptor: PeltaTorPublicApiHeaderInterceptor,
) : PeltaTorApiProvider {
    /* The API is created lazily, once. */
    private val apiLazy: Lazy<PeltaTorApi2> = lazy {
        // Only the public header interceptor is attached, so each call carries session and
        // subscription headers but no preview flag.
        retrofitFactory.getRetrofit(
            retrofitInstanceId = 13,
            baseUrl = "https://content.example/",
            interceptors = listOf(peltaTorPublicApiHeaderInterceptor)
        ).create(PeltaTorApi2::class.java)
    }

    override fun getPublicApi(): PeltaTorApi2 = apiLazy.value
}

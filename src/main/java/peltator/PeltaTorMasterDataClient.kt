package peltator

import masterdata.MunicipalityApi
import network.RetrofitFactory

class PeltaTorMasterDataClient(
    retrofitFactory: RetrofitFactory,
    peltaTorMasterDataHeaderInterceptor: PeltaTorMasterDataHeaderInterceptor,
) {
    /* The API is created lazily, once. */
    private val apiLazy: Lazy<MunicipalityApi> = lazy {
        retrofitFactory.build(
            retrofitName = 22,
            baseUrl = "https://content.example/",
            interceptors = listOf(peltaTorMasterDataHeaderInterceptor),
        ).create(MunicipalityApi::class.java)
    }

    /**
     * The first access builds the client under lazy's default lock, so concurrent callers share
     * one instance.
     */
    fun getMasterDataApi(): MunicipalityApi = apiLazy.value
}

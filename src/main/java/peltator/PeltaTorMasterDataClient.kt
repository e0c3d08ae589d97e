/*
 * Supplies the municipality API as a Retrofit service with the master-data header interceptor
 * attached.
 */
package peltator

import app.retrofit.RetrofitFactory
import masterdata.MasterDataApiProvider
import masterdata.MunicipalityApi

class PeltaTorMasterDataClient(
    retrofitFactory: RetrofitFactory,
    peltaTorMasterDataHeaderInterceptor: PeltaTorMasterDataHeaderInterceptor,
) : MasterDataApiProvider {
    /* The API is created lazily, once. */
    private val apiLazy: Lazy<MunicipalityApi> = lazy {
        // The header interceptor is the only interceptor passed here, so every call through this
        // API gets the session and subscription headers.
        retrofitFactory.getRetrofit(
            retrofitInstanceId = 22,
            baseUrl = "https://content.example/",
            interceptors = listOf(peltaTorMasterDataHeaderInterceptor),
        ).create(MunicipalityApi::class.java)
    }

    override fun getMasterDataApi(): MunicipalityApi = apiLazy.value
}

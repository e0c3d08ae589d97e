package app.api.client

import app.api.retrofit.RetrofitFactory
import app.oblanor.OblanorApi

/**
 * Holds a lazily created, cached instance of [OblanorApi].
 *
 * @param retrofitFactory A factory used internally for building the API client.
 */
class ApiClientHolder(retrofitFactory: RetrofitFactory) {
    /**
     * Built on first access of api and then reused; default lazy locking builds it once across
     * threads.
     */
    private val apiLazy = lazy {
        retrofitFactory.createRetrofit(26, "https://www.hotel-app.example/").create(OblanorApi::class.java)
    }

    val api: OblanorApi
        get() = apiLazy.value
}

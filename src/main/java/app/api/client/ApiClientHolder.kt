package app.api.client

import app.oblanor.OblanorApi
import app.retrofit.RetrofitFactory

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
        retrofitFactory.getRetrofit(26, "https://www.hotel-app.example/").create(OblanorApi::class.java)
    }

    val api: OblanorApi
        get() = apiLazy.value
}

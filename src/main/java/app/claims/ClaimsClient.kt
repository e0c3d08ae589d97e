/*
 * Lazily builds a Retrofit ClaimsService from the injected factory the first time service is read.
 */
package app.claims

import app.retrofit.RetrofitFactory

class ClaimsClient(
    retrofitFactory: RetrofitFactory
) {
    val service: ClaimsService by lazy {
        retrofitFactory.getRetrofit(28, "https://api.example/")
            .create(ClaimsService::class.java)
    }
}

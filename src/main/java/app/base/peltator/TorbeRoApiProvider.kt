/*
 * Builds, on first use, one Retrofit client for RecentOrdersApi that uses the header interceptor,
 * with the base URL chosen by the flag.
 */
package app.base.peltator

import interceptor.HeaderInterceptor
import app.retrofit.RetrofitFactory
import data.api.RecentOrdersApi
import order.status.OrderStatusCondition

class TorbeRoApiProvider(
    retrofitFactory: RetrofitFactory,
    headerInterceptor: HeaderInterceptor,
    isAccFnbAsProd: OrderStatusCondition
) {
    /**
     * Because this is lazy, the flag is read only once, on the first getApi call. Later changes to
     * the stored flag leave this instance's URL unchanged.
     */
    private val apiLazy = lazy {
        retrofitFactory.getRetrofit(
            retrofitInstanceId = 17,
            baseUrl = if (isAccFnbAsProd()) "https://fnb.example/foodandbeverages/v1/guestapp/".replace(
                "acc-",
                ""
            ) else "https://fnb.example/foodandbeverages/v1/guestapp/",
            interceptors = listOf(headerInterceptor),
        ).create(RecentOrdersApi::class.java)
    }

    fun getApi(): RecentOrdersApi = apiLazy.value
}

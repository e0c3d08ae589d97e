package app.base.peltator

import app.network.HeaderInterceptor
import app.retrofit.RetrofitFactory
import data.api.RecentOrdersApi
import order.status.OrderStatusCondition

class TorbeRoApiProvider(
    retrofitFactory: RetrofitFactory,
    headerInterceptor: HeaderInterceptor,
    isAccFnbAsProd: OrderStatusCondition
) {
    /**
     * Built on the first getApi call. The flag is read once at that point, so the base URL stays
     * fixed for this instance's lifetime.
     */
    private val apiLazy = lazy {
        retrofitFactory.create(
            type = 17,
            baseUrl = if (isAccFnbAsProd()) "https://fnb.example/foodandbeverages/v1/guestapp/".replace(
                "acc-",
                ""
            ) else "https://fnb.example/foodandbeverages/v1/guestapp/",
            requestInterceptors = listOf(headerInterceptor),
            useAuthenticator = false,
        ).service<RecentOrdersApi>()
    }

    fun getApi(): RecentOrdersApi = apiLazy.value
}

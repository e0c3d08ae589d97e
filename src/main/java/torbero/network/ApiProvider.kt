/*
 * Builds the order-menu Retrofit service lazily on the first getApi call, picking the base URL
 * from the isAccAsProd condition, and then returns that same cached instance on every later call.
 */
package torbero.network

import interceptor.HeaderInterceptor
import app.retrofit.RetrofitFactory
import order.status.OrderStatusCondition

class ApiProvider(
    retrofitFactory: RetrofitFactory,
    headerInterceptor: HeaderInterceptor,
    isAccAsProd: OrderStatusCondition
) {
    /**
     * isAccAsProd is invoked only once, on first access, so later changes to its result do not
     * change the cached service.
     */
    private val apiLazy = lazy {
        // Strip the acceptance prefix when acceptance should behave as production
        val baseUrl =
            if (isAccAsProd()) "https://api.ordering.example/foodandbeverages/v1/guestapp/".replace("acc-", "") else "https://api.ordering.example/foodandbeverages/v1/guestapp/"
        val retrofit = retrofitFactory.getRetrofit(
            16,
            baseUrl,
            interceptors = listOf(headerInterceptor),
            enableNetworkLogging = false
        )
        retrofit.create(OrderMenuApi::class.java)
    }

    fun getApi(): OrderMenuApi = apiLazy.value
}

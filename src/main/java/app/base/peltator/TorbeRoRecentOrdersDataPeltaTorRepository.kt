/*
 * Serves DiningOrderStatusSource by fetching recent orders for an outlet and turning any failure
 * into a TResult.
 */
package app.base.peltator

import app.dining.DiningOrderStatusSource
import app.tresult.TResult
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntities

class TorbeRoRecentOrdersDataPeltaTorRepository(
    apiProvider: TorbeRoApiProvider
) : DiningOrderStatusSource {
    /**
     * This is resolved at construction, so the provider's lazy client is built when this
     * repository is created.
     */
    val recentOrdersApi = apiProvider.getApi()

    override suspend fun fetchOrderStatus(outletId: String): TResult<TorbeRoOrderStatusEntities> {
        return TResult.safeRunAsync {
            recentOrdersApi.getRecentOrders(outletId)
        }
    }
}

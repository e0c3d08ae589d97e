package app.dining

import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntities

/**
 * Source of food and beverage order status.
 */
interface DiningOrderStatusSource {
    /**
     * Fetches the food and beverage order status for the given outlet ID.
     */
    suspend fun fetchOrderStatus(outletId: String): TResult<TorbeRoOrderStatusEntities>
}

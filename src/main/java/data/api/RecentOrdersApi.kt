package data.api

import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntities
import retrofit2.http.GET
import retrofit2.http.Query

interface RecentOrdersApi {
    /**
     * Relative path, resolved against the Retrofit base URL; the outlet id goes in the
     * headerOutlet query.
     */
    @GET("recentorders")
    suspend fun getRecentOrders(
        @Query("headerOutlet") headerOutletId: String
    ): TorbeRoOrderStatusEntities
}

package data.api

import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntities
import retrofit2.http.GET
import retrofit2.http.Header

interface RecentOrdersApi {
    /**
     * Relative path, resolved against the Retrofit base URL; the outlet id goes in the
     * headerOutlet header, which the header interceptor turns into the guest token.
     */
    @GET("recentorders")
    suspend fun getRecentOrders(
        @Header("headerOutlet") headerOutletId: String
    ): TorbeRoOrderStatusEntities
}

/*
 * Retrofit interface that POSTs a legacy order entity as the request body to a URL the caller
 * supplies.
 */
package legacyorder

import com.ralretia.app.torbero.data.legacyorder.model.TorbeRoLegacyOrderEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LegacyOrderApi {

    @POST
    suspend fun submitLegacyOrder(
        @Url url: String,
        @Body body: TorbeRoLegacyOrderEntity
    ): Response<Any>
}

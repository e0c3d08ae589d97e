/*
 * Declares the Retrofit endpoints for placing an order and fetching an outlet's menu, both as
 * suspend functions resolved against the base URL that ApiProvider supplies. placeOrder lets
 * Retrofit convert the reply into a response entity, while getMenu hands back the raw Response so
 * the caller parses the body itself.
 */
package torbero.network

import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoPlaceOrderRequestEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoPlaceOrderResponseEntity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderMenuApi {
    /**
     * Because the return type is the body entity, Retrofit throws an HttpException on a non-2xx
     * reply instead of returning one.
     */
    @POST("orders")
    suspend fun placeOrder(
        @Body request: TorbeRoPlaceOrderRequestEntity,
        @Header("headerOutlet") headerOutletId: String
    ): TorbeRoPlaceOrderResponseEntity

    /**
     * Returning Response<ResponseBody> lets HTTP error codes reach the caller as a Response rather
     * than as a thrown exception.
     */
    @GET("menu/{outletId}")
    suspend fun getMenu(
        @Path("outletId") outletId: String,
        @Header("headerOutlet") headerOutletId: String,
        @Query("hotelCode") hotelCode: String,
        @Query("userLanguage") userLanguage: String
    ): Response<ResponseBody>
}

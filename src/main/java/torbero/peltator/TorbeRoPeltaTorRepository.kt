/*
 * Fetches an outlet's menu, lists recent order statuses and places orders through the API taken
 * from ApiProvider. getMenu syncs the token clock from the server's Date header and parses the
 * body with Gson only on a 200 reply. A 202 reply and every other status each throw a different
 * exception. getRecentOrderStatuses converts each order from DiningOrderStatusSource with
 * TorbeRoOrderStatusMapper. placeOrder builds the request with TorbeRoOrderRequestMapper, sends it
 * with the outlet's POS id, and returns the order id only when it is not blank.
 */
package torbero.peltator

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.dining.DiningOrderStatusSource
import app.dining.TimeSyncListener
import app.language2.GetUserLocale
import app.tresult.TResult
import app.tresult.map
import app.tresult.safeRunAsync
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoMenuEntity
import com.google.gson.Gson
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.ServiceType
import dining.torbero.ServingType
import dining.torbero.mapper.TorbeRoOrderRequestMapper
import dining.torbero.mapper.TorbeRoOrderStatusMapper
import torbero.network.ApiProvider
import order.status.OrderStatusCondition
import retrofit2.HttpException
import javax.inject.Inject

class TorbeRoPeltaTorRepository @Inject constructor(
    private val placeOrderRequestMapper: TorbeRoOrderRequestMapper,
    private val getUserLocale: GetUserLocale,
    private val torbeRoTokenTimeRepository: TimeSyncListener,
    private val gson: Gson,
    private val torbeRoRecentOrderStatusMapper: TorbeRoOrderStatusMapper,
    private val peltaTorRecentOrdersPeltaTorRepository: DiningOrderStatusSource,
    private val isAccFnbAsProd: OrderStatusCondition,
    apiProvider: ApiProvider,
) {

    /**
     * The API is resolved once, at construction, so every call on this repository uses the same
     * instance.
     */
    val api = apiProvider.getApi()

    companion object {}

    suspend fun getMenu(hotel: String, outlet: String) = TResult.safeRunAsync {
        // Captured before the request so onTimeSynced gets the request's start time along with the
        // server time.
        val requestStartTime = System.currentTimeMillis()
        // The same outlet code is sent as both path and header outlet.
        val resp = api.getMenu(
            hotelCode = hotel,
            outletId = outlet,
            headerOutletId = outlet,
            userLanguage = getUserLocale.resolveLanguageTag()
        )

        if (resp.code() == 200) {
            // sync the token clock with the server's Date header
            val dateTimeInGmtString = resp.headers().getDate("Date")
            // getDate yields null when the Date header is missing or cannot be parsed, and then
            // the clock sync is skipped.
            if (dateTimeInGmtString != null) {
                torbeRoTokenTimeRepository.onTimeSynced(dateTimeInGmtString, requestStartTime)
            }

            // If the body is null, Gson gets a null string and returns null, so the menu result
            // can be null.
            gson.fromJson(resp.body()?.string(), TorbeRoMenuEntity::class.java)
        } else if (resp.code() == 202) {
            // A 202 reply is treated as a cache error, not as a menu.
            throw ApiException(ErrorCode.CACHE_ERROR)
        } else {
            // Any other status, including other 2xx codes, throws HttpException with the raw
            // response.
            throw HttpException(resp)
        }
    }

    suspend fun getRecentOrderStatuses(outletId: String) =
        peltaTorRecentOrdersPeltaTorRepository.fetchOrderStatus(outletId)
            .map { it.orders.map(torbeRoRecentOrderStatusMapper::toOrderStatus) }

    suspend fun placeOrder(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        roomNumber: String?,
        basket: TorbeRoBasket,
        firstName: String?,
        phoneNumber: String?,
        comment: String?,
        tableNumber: String?,
        fcmToken: String?,
        serviceType: ServiceType,
        servingType: ServingType,
        addPaymentToOpenBalance: Boolean,
    ): TResult<String> {
        // When this condition holds, a fixed id is returned and neither the mapper nor the API is
        // called.
        if (isAccFnbAsProd()) return TResult.Success("acc_as_prod_order_id")
        return TResult.safeRunAsync {
            val reqEntity = placeOrderRequestMapper.toPlaceOrderRequest(
                menuInfo = menuInfo,
                roomNumber = roomNumber,
                basket = basket,
                firstName = firstName,
                phoneNumber = phoneNumber,
                comment = comment,
                tableNumber = tableNumber,
                fcmToken = fcmToken,
                serviceType = serviceType,
                servingType = servingType,
                addPaymentToOpenBalance = addPaymentToOpenBalance,
            )
            // The outlet's posOutletId is sent as the vendor name for the order.
            val vendorName = menuInfo.outletMenu.outlet.posOutletId

            api.placeOrder(reqEntity, vendorName)
        }.map {
            // checking if order id is blank or not
            // if it is blank, throwing Throwable
            if (it.orderId.isNullOrBlank()) {
                // A null, empty or whitespace-only id such as " " throws, and the bad value goes
                // into the message.
                throw Throwable("orderId: ${it.orderId}")
            }
            it.orderId
        }
    }
}

/*
 * Builds the place-order request entity from the outlet menu info, the basket and the guest's
 * details. Nullable text fields are defaulted, the service and serving enums become their type
 * values, one flag picks the payment type, and basket items are mapped one by one. The class holds
 * no state, so one instance can serve many orders.
 */
package dining.torbero.mapper

import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoPlaceOrderItemRequestEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoPlaceOrderOptionSetRequestEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoPlaceOrderRequestEntity
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import dining.torbero.ServingType

class TorbeRoOrderRequestMapper {

    /**
     * Keeps the basket's item order, and an empty basket gives an empty list. Inside the inner
     * lambdas, it is each selected modifier or frequent request, not the basket item, and each one
     * is wrapped in its own option-set entity.
     */
    private fun mapBasketItems(basket: TorbeRoBasket): List<TorbeRoPlaceOrderItemRequestEntity> {
        return basket.items.map {
            TorbeRoPlaceOrderItemRequestEntity(
                articleId = it.productId,
                quantity = it.quantity,
                modifiers = it.selectedModifiers.map{ TorbeRoPlaceOrderOptionSetRequestEntity(it) },
                frequentRequests = it.selectedFrequentRequests.map{ TorbeRoPlaceOrderOptionSetRequestEntity(it) },
            )
        }
    }

    fun toPlaceOrderRequest(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        fcmToken: String?,
        basket: TorbeRoBasket,
        firstName: String?,
        roomNumber: String?,
        phoneNumber: String?,
        comment: String?,
        tableNumber: String?,
        serviceType: ServiceType,
        servingType: ServingType,
        addPaymentToOpenBalance: Boolean,
    ): TorbeRoPlaceOrderRequestEntity {
        // Only the hotel code is read from menuInfo, and nothing else from it reaches the request.
        val hotelDetails = menuInfo.hotelDetails
        val hotelCode = hotelDetails.hotel.code

        // Null text inputs become empty strings, so these request fields are never null; for
        // example, a null tableNumber is sent as an empty table number.
        val finalComment = comment ?: ""
        val finalFirstName = firstName ?: ""
        val finalRoomNumber = roomNumber ?: ""
        val finalPhoneNumber = phoneNumber ?: ""
        val finalTableNumber = tableNumber ?: ""

        val finalServiceType = serviceType.type
        val finalServingType = servingType.orderServingType

        // True charges the order to the open balance as FOLIO_PAYMENT; false sends CARD_PAYMENT.
        val finalPaymentType = if (addPaymentToOpenBalance) {
            PaymentMethod.FOLIO_PAYMENT.type
        }else{
            PaymentMethod.CARD_PAYMENT.type
        }

        val mappedBasketItems = mapBasketItems(basket)

        // fcmToken is the one optional input that is not defaulted, so it goes through as
        // firebaseToken and may be null.
        return TorbeRoPlaceOrderRequestEntity(
            firebaseToken = fcmToken,
            firstName = finalFirstName,
            roomNumber = finalRoomNumber,
            tableNumber = finalTableNumber,
            phoneNumber = finalPhoneNumber,
            serviceType = finalServiceType,
            servingType = finalServingType,
            paymentType = finalPaymentType,
            hotelCode = hotelCode,
            comments = finalComment,
            items = mappedBasketItems
        )
    }
}

/*
 * Submits an order for a basket from the selected outlet menu, along with guest contact details,
 * room and table numbers, a comment, service and serving types, and whether to charge the open
 * balance. It first obtains a messaging token, then passes it with every argument to the
 * repository, whose string result is returned.
 */
package app.order

import app.torbero.repository.TorbeRoApi
import app.messaging.GetFirebaseMessagingToken
import app.tresult.TResult
import app.tresult.getOrNull
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.ServiceType
import dining.torbero.ServingType

class PlaceTorbeRoOrder(
    private val repository: TorbeRoApi,
    private val getFirebaseMessagingToken: GetFirebaseMessagingToken
) {
    suspend operator fun invoke(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        basket: TorbeRoBasket,
        firstName: String?,
        roomNumber: String?,
        phoneNumber: String?,
        comment: String,
        tableNumber: String?,
        serviceType: ServiceType,
        servingType: ServingType,
        addPaymentToOpenBalance: Boolean
    ): TResult<String> {
        // A failed token lookup is not returned; getOrNull leaves the token null and the order
        // call still proceeds.
        val token = getFirebaseMessagingToken().getOrNull()

        return repository.placeOrder(
            menuInfo,
            token,
            basket,
            firstName,
            roomNumber,
            phoneNumber,
            comment,
            tableNumber,
            serviceType,
            servingType,
            addPaymentToOpenBalance
        )
    }
}

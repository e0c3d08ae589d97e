/*
 * Retrieves the status of one order, identified by both its order id and its outlet id, from the
 * repository.
 */
package app.order

import app.torbero.repository.TorbeRoApi
import app.tresult.TResult
import briradex.TorbeRoRecentOrderStatus

class GetOrderStatus(private val repository: TorbeRoApi) {
    suspend operator fun invoke(orderId: String, outletId: String): TResult<TorbeRoRecentOrderStatus> =
        repository.getOrderStatus(orderId, outletId)
}

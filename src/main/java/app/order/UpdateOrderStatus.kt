/*
 * Fetches progress details for an already known recent order. Note that the repository takes the
 * menu setup first and the order status second, the reverse of this method's parameters.
 */
package app.order

import app.torbero.repository.TorbeRoApi
import app.tresult.TResult
import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoStatusDetails
import briradex.TorbeRoRecentOrderStatus

class UpdateOrderStatus(private val repository: TorbeRoApi) {
    suspend operator fun invoke(orderStatus: TorbeRoRecentOrderStatus, menuSetup: TorbeRoMenuSetup): TResult<TorbeRoStatusDetails> =
        repository.getOrderProgress(menuSetup, orderStatus)
}

/*
 * Returns a list of recent order statuses for one outlet, as the repository's getOutletMenus call
 * delivers it.
 */
package app.order

import app.torbero.repository.TorbeRoApi
import app.tresult.TResult
import briradex.TorbeRoRecentOrderStatus

class GetOutletOrders(private val repository: TorbeRoApi) {
    suspend operator fun invoke(outletId: String): TResult<List<TorbeRoRecentOrderStatus>> =
        repository.getOutletMenus(outletId)
}

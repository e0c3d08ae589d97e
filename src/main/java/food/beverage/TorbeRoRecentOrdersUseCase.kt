/*
 * Returns recent orders by calling the account source's getAccounts, passing its result, success
 * or failure, straight to callers.
 */
package food.beverage

import app.account.AccountAccessSource
import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.tresult.TResult

class TorbeRoRecentOrdersUseCase(
    private val torbeRoRecentOrderRepository: AccountAccessSource,
) {
    suspend fun getRecentOrders(): TResult<List<DashboardTorbeRoRecentOrder>> {
        return torbeRoRecentOrderRepository.getAccounts()
    }
}

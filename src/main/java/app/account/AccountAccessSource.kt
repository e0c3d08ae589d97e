/*
 * Suspending contract to read and set a production-access flag and to fetch accounts as a
 * result-wrapped list.
 */
package app.account

import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.tresult.TResult

interface AccountAccessSource {
    suspend fun isProdAccess(): Boolean
    suspend fun getAccounts(): TResult<List<DashboardTorbeRoRecentOrder>>
    suspend fun setAccountAsProd(accAsProd: Boolean)
}

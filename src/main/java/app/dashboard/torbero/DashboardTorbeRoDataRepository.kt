/*
 * Builds the dashboard's account-access source from two parts: recent orders fetched from a dining
 * status source and mapped one by one, and a boolean prod-access flag read from and written to a
 * key-value store under one shared key.
 */
package app.dashboard.torbero

import app.account.AccountAccessSource
import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.dining.DiningOrderStatusSource
import app.tresult.TResult
import app.tresult.safeRunAsync
import storage.KeyValueStore

class DashboardTorbeRoDataRepository(
    private val torbeRoRecentOrdersPeltaTorRepository: DiningOrderStatusSource,
    private val mapper: DashboardTorbeRoRecentOrderMapper,
    private val storageRepository: KeyValueStore
) : AccountAccessSource {
    override suspend fun getAccounts(): TResult<List<DashboardTorbeRoRecentOrder>> =
        when (val response = torbeRoRecentOrdersPeltaTorRepository.fetchOrderStatus("dashboard")) {
            is TResult.Success -> TResult.safeRunAsync {
                // Orders the mapper returns null for are dropped, so the list can be shorter than
                // the fetched orders or empty.
                response.value.orders.mapNotNull { entity ->
                    mapper.map(entity)
                }
            }

            is TResult.Failure -> response
        }

    /**
     * False is passed as the default for when the flag has never been stored.
     */
    override suspend fun isProdAccess(): Boolean =
        storageRepository.getBoolean(CALLELIO_ACCOUNT_ACCESS_PROD, false)

    override suspend fun setAccountAsProd(accAsProd: Boolean) {
        storageRepository.putBoolean(CALLELIO_ACCOUNT_ACCESS_PROD, accAsProd)
    }

    companion object {
        private const val CALLELIO_ACCOUNT_ACCESS_PROD = "acc_as_prod"
    }
}

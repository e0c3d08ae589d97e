/*
 * Fetches the account profile from the order remote source and returns its TResult unchanged.
 */
package app.torbero.usecase

import account.AccountProfile
import app.order.remote.OrderRemoteSource
import app.tresult.TResult

class GetOrderSummaryUseCase(
    private val repository: OrderRemoteSource,
) {
    suspend fun getOrderSummary(): TResult<AccountProfile> = repository.fetchProfile()
}

/*
 * Declares suspending calls to fetch orders or an account profile, and to submit an order under an
 * instant or account profile to a given URL, each returning a TResult.
 */
package app.order.remote

import account.AccountProfile
import app.tresult.TResult
import instant.profile.InstantProfile
import order.TorbeRoOrder

interface OrderRemoteSource {
    suspend fun fetchOrders(): TResult<List<TorbeRoOrder>>
    suspend fun submitOrder(
        profile: InstantProfile,
        order: TorbeRoOrder,
        orderApiUrl: String
    ): TResult<Unit>
    suspend fun fetchProfile(): TResult<AccountProfile>
    suspend fun submitOrderForAccount(
        profile: AccountProfile,
        order: TorbeRoOrder,
        orderApiUrl: String
    ): TResult<Unit>
}

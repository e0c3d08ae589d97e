/*
 * Fetches the list of orders from the order remote source and passes its TResult through.
 */
package app.torbero.usecase

import app.order.remote.OrderRemoteSource
import app.tresult.TResult
import order.TorbeRoOrder

class GetOrdersUseCase(
    private val repository: OrderRemoteSource,
) {
    suspend fun getOrders(): TResult<List<TorbeRoOrder>> = repository.fetchOrders()
}

/*
 * Suspending lookups of an order's number and timestamps, where only the creation time may be
 * null.
 */
package app.fnb.ordersource

import app.tresult.TResult

interface OrderDataSource {
    suspend fun getCreatedAtMillis(): TResult<Long?>
    suspend fun getUpdatedAtMillis(): TResult<Long>
    suspend fun getOrderNumber(): TResult<String>
}

/*
 * Serves the order data source from remote config app constants: each method fetches the constants
 * separately and returns one field from them. Fetch failures are passed through, and reading the
 * field is wrapped in runCatching.
 */
package app.torbero.data

import app.fnb.ordersource.OrderDataSource
import app.tresult.TResult
import app.tresult.runCatching
import repository.RemoteConfigRepository as RemoteConfigBaseRepository

class InstantConstantsDataRepository(
    private val remoteConfigBaseRepository: RemoteConfigBaseRepository
) : OrderDataSource {
    override suspend fun getCreatedAtMillis(): TResult<Long> {
        // A failure from the remote config call is returned as is; a success yields the polling
        // interval constant.
        return when (val result = remoteConfigBaseRepository.getAppConstantKeys(null)) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                result.value.fnbOrderStatusPollingIntervalMs
            }
        }
    }
    override suspend fun getUpdatedAtMillis(): TResult<Long> {
        return when (val result = remoteConfigBaseRepository.getAppConstantKeys(null)) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                // The active order time constant is returned here.
                result.value.fbActiveOrderTimeMs
            }
        }
    }
    override suspend fun getOrderNumber(): TResult<String> {
        return when (val result = remoteConfigBaseRepository.getAppConstantKeys(null)) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                // The privacy policy URL constant is returned as the order number.
                result.value.privacyPolicyUrl
            }
        }
    }
}

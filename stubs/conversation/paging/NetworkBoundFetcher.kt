// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): fetches a
// value from the local stores and, when they have none or a refresh is forced, from the network,
// saving what the network returns.
package conversation.paging

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class NetworkBoundFetcher<T : Any, R : T?>(private val dispatcher: CoroutineDispatcher) {
    abstract fun isForceRefresh(): Boolean

    abstract suspend fun loadFromCache(): R

    abstract suspend fun loadFromDatabase(): R

    abstract fun shouldFetch(cachedResult: R): Boolean

    abstract suspend fun sendRequest(): R

    abstract suspend fun processResponse(response: T): T

    abstract suspend fun saveProcessedResult(result: T): T

    /**
     * The stored value unless it must be fetched; a fetch that returns nothing is Empty, a failure
     * is Error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): Result<R> = withContext(dispatcher) {
        try {
            val stored = loadFromCache() ?: loadFromDatabase()
            if (!isForceRefresh() && !shouldFetch(stored)) {
                Result.Success(stored)
            } else {
                val response = sendRequest()
                if (response == null) Result.Empty else Result.Success(saveProcessedResult(processResponse(response as T)) as R)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

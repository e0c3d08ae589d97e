/*
 * Lets callers publish an OperationStatus and observe status changes as a Flow.
 */
package app.common.result

import kotlinx.coroutines.flow.Flow

interface StatusRepository {

    suspend fun updateStatus(status: OperationStatus)

    fun observeStatus(): Flow<OperationStatus>
}

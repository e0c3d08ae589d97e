package app.common.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The StatusRepository that the singleton graph builds (no arguments): keeps the last status and
 * hands it, then every later one, to each observer.
 */
class OperationStatusDispatcher : StatusRepository {

    private val status = MutableSharedFlow<OperationStatus>(replay = 1)

    override suspend fun updateStatus(status: OperationStatus) {
        this.status.emit(status)
    }

    override fun observeStatus(): Flow<OperationStatus> = status
}

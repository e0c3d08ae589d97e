/*
 * Pushes each ApiErrorTrackingData given to save out to current observeProgress collectors through
 * a shared flow with no replay, so collectors that start later miss earlier values.
 */
package app.events3

import app.common.result.ProgressRepository
import app.tracking.ApiErrorTrackingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventRelay : ProgressRepository {
    private val pairEvents = MutableSharedFlow<Pair<String, String>>(
        replay = 0, extraBufferCapacity = 1
    )

    private val dataEvents = MutableSharedFlow<ApiErrorTrackingData>(
        replay = 0, extraBufferCapacity = 1
    )

    override fun observeEntries(): Flow<Pair<String, String>> = pairEvents.asSharedFlow()

    override fun observeProgress(): Flow<ApiErrorTrackingData> = dataEvents.asSharedFlow()

    override suspend fun save(data: ApiErrorTrackingData) {
        // With no collectors the value is dropped; if the one-slot buffer is full, tryEmit returns
        // false and this value is skipped.
        dataEvents.tryEmit(data)
    }

}

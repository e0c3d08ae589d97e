package app.common.result

import app.tracking.ApiErrorTrackingData
import kotlinx.coroutines.flow.Flow

/**
 * Stores API error tracking data; observeProgress streams that data, observeEntries streams pairs
 * of strings.
 */
interface ProgressRepository {

    /**
     * Saves API error tracking data.
     */
    suspend fun save(data: ApiErrorTrackingData)

    /**
     * Observe the progress as [flow].
     */
    fun observeProgress() : Flow<ApiErrorTrackingData>

    /**
     * Observe the entries as [flow].
     */
    fun observeEntries() : Flow<Pair<String, String>>
}

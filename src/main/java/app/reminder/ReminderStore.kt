/*
 * Contract exposing reminder enablement, a suspending due check and a flow of id results.
 */
package app.reminder

import app.tresult.TResult
import kotlinx.coroutines.flow.Flow

interface ReminderStore {
    fun isRemindersEnabled(): Boolean
    suspend fun checkReminderDue(): Boolean
    fun observeReservationIds(): Flow<TResult<Long>>
}

/*
 * Callback contract through which the result of a finished sync is delivered.
 */
package lannovo

import app.announcement.model.SyncResult as SyncResult2

interface SyncListener {
    fun onSyncResult(syncResult: SyncResult2)
}

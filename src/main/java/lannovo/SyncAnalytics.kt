/*
 * Forwards each sync result to the tracker as a "synchronization_completed" event; the exception
 * message goes under "source" only when there is one.
 */
package lannovo

import app.analytics.Tracker
import app.announcement.model.SyncResult as SyncResult2

class SyncAnalytics(private val tracker: Tracker) : SyncListener {
    override fun onSyncResult(syncResult: SyncResult2) {
        tracker.trackEvent(
            "synchronization_completed",
            mutableMapOf<String, String>().apply {
                // Dividing by 1000.0 gives a decimal string, so 2500 becomes "2.5".
                put("details", "${syncResult.duration / 1000.0}")
                syncResult.exception?.message?.let { put("source", it) }
            },
        )
    }
}

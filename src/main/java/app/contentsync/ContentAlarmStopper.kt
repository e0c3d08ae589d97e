/*
 * stop() only forwards to the injected callback's onContentReady, with no other work.
 */
package app.contentsync

import app.domain.content.ContentCallback

class ContentAlarmStopper(private val syncContentAlarmManager: ContentCallback) {
    fun stop() {
        syncContentAlarmManager.onContentReady()
    }
}

/*
 * start() only forwards to the injected callback's onContentFailed, with no other work.
 */
package app.contentsync

import app.domain.content.ContentCallback

class ContentAlarmStarter(private val syncContentAlarmManager: ContentCallback){
    fun start() {
        syncContentAlarmManager.onContentFailed()
    }
}

/*
 * Implements SessionStore by pushing session IDs into two hot shared flows. removeSession feeds
 * the flow returned by getActiveSessionIds, and saveSession feeds getSessionEvents.
 */
package session.events

import app.session2.SessionStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SessionEventPublisher : SessionStore {
    /**
     * There is no replay and only one buffer slot. With no subscribers, tryEmit discards the ID.
     * When a subscriber has not yet taken the buffered ID, tryEmit returns false and the new ID is
     * dropped.
     */
    private val primaryEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1
    )

    private val secondaryEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1
    )

    override suspend fun removeSession(sessionId: String) {
        primaryEvents.tryEmit(sessionId)
    }

    override suspend fun saveSession(sessionId: String) {
        secondaryEvents.tryEmit(sessionId)
    }

    override fun getSessionEvents(): SharedFlow<String> {
        return secondaryEvents.asSharedFlow()
    }

    override fun getActiveSessionIds(): SharedFlow<String> {
        return primaryEvents.asSharedFlow()
    }
}

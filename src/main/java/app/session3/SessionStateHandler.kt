/*
 * Handles session expiry by clearing the visit tracker's session and then broadcasting the expired
 * flag through a shared flow. With no replay, only collectors subscribed at that moment receive
 * the value.
 */
package app.session3

import app.authentication.SessionExpiryHandler
import app.session.tracking.AppSessionListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SessionStateHandler(private val visitTracker: AppSessionListener) : SessionExpiryHandler {
    /**
     * The single extra buffer slot lets the non-suspending tryEmit hand a value to slow collectors
     * without waiting.
     */
    private val sessionEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    override suspend fun setSessionExpired(sessionExpired: Boolean) {
        visitTracker.clearSession()
        sessionEvents.tryEmit(sessionExpired)
    }

    override fun observeSessionExpired(): SharedFlow<Boolean> = sessionEvents.asSharedFlow()
}

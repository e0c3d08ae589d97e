/*
 * Broadcasts logout events to collectors through a shared flow. There is no replay, so a collector
 * sees only events published after it subscribes.
 */
package auth4

import app.casting2.CastDataSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import social.auth.AuthLogoutData

class AuthLogoutDataDispatcher : CastDataSource {

    private val logoutEvents = MutableSharedFlow<AuthLogoutData>(
        replay = 0,
        extraBufferCapacity = 1
    )

    override fun getDataFlow(): Flow<AuthLogoutData> = logoutEvents.asSharedFlow()

    override fun publish(data: AuthLogoutData) {
        GlobalScope.launch {
            // tryEmit does not suspend. With a full buffer, or with no collectors, the event is
            // dropped.
            logoutEvents.tryEmit(data)
        }
    }
}

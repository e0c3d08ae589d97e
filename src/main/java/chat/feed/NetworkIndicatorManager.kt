/*
 * Turns a stream of connection statuses into states for a network indicator. Leading Connected
 * values are dropped until the first other status arrives, so nothing is shown while the app
 * starts online. Offline maps to Disconnected and cancels any pending timer. Connected maps to
 * Connected and starts a three-second timer that later emits None through a separate shared flow,
 * which is merged into states. Unknown maps to None.
 */
package chat.feed

import app.network7.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

internal class NetworkIndicatorManager(
    private val scope: CoroutineScope,
    flow: Flow<ConnectionStatus>
) {
    private var timeoutJob: Job? = null
    private val stateFlow = MutableSharedFlow<NetworkState>()

    val states = merge(
        flow.dropWhile { it == ConnectionStatus.Connected }
            .map {
                when (it) {
                    ConnectionStatus.Offline -> {
                        cancelTimeout()
                        NetworkState.Disconnected
                    }
                    ConnectionStatus.Connected -> {
                        startTimeout()
                        NetworkState.Connected
                    }
                    ConnectionStatus.Unknown -> NetworkState.None
                }
            },
        stateFlow
    )

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private fun startTimeout() {
        // Clears any earlier timer first, so repeated Connected values keep only one job, and a
        // later Offline stops the pending None.
        cancelTimeout()
        timeoutJob = scope.launch {
            delay(3_000)
            stateFlow.emit(NetworkState.None)
        }
    }

    enum class NetworkState { None, Connected, Disconnected }
}

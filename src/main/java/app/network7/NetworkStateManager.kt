/*
 * Tracks whether the device has internet access and publishes the result as a StateFlow.
 * Collecting connectivityStatusFlow registers a network callback: it first emits the active
 * network's status, then recomputes the status from a per-network availability map on every
 * onAvailable or onLost. subscribe copies those emissions into connectivityStatus, which holds
 * Unknown until a value arrives. Shared instances come from the companion's singleton holder,
 * keyed by Context.
 */
package app.network7

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The network-state permission must be held by the app; only the lint check for it is suppressed.
 */
@SuppressLint("MissingPermission")
class NetworkStateManager(
    context: Context,
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
) {
    private val logger = Logger.getLogger(TAG)

    private var mutableStatus = MutableStateFlow(ConnectionStatus.Unknown)

    val connectivityStatus: StateFlow<ConnectionStatus> = mutableStatus.asStateFlow()

    /**
     * Maps each network handle reported by the callback to its availability; lost networks stay in
     * the map as false instead of being removed.
     */
    private val networkAvailability = mutableMapOf<Long, Boolean>()

    /**
     * A null active network or null capabilities yield Offline. Besides returning the status, this
     * also writes it into mutableStatus.
     */
    private fun refreshActiveStatus(): ConnectionStatus {
        val newValue = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) == true
        val status = if (newValue)
            ConnectionStatus.Connected else ConnectionStatus.Offline
        mutableStatus.value = status
        return status
    }

    /**
     * Cold flow: each collector builds its own request and callback. The request matches only
     * validated internet networks on Wi-Fi, cellular, VPN or Ethernet.
     */
    val connectivityStatusFlow: Flow<ConnectionStatus> = callbackFlow {
        val request =
            createRequestBuilder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build()
        val callback = StatusNetworkCallback(this)
        // The current status is sent before registration, so a collector gets a value even if no
        // callback ever fires.
        trySend(refreshActiveStatus())
        connectivityManager.registerNetworkCallback(
            request, callback
        )
        // Keeps the producer open until the collector cancels, then unregisters that collector's
        // callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }

    /**
     * Connected if any tracked network is true; for example, {1: false, 2: true} gives Connected.
     * An empty map or all-false values give Offline.
     */
    private fun computeStatusFromCallbacks(): ConnectionStatus = when {
        networkAvailability.containsValue(true) -> {
            ConnectionStatus.Connected
        }

        else -> {
            ConnectionStatus.Offline
        }
    }

    /**
     * Inner class, so it can update the outer map and use the outer logger. trySend returns a
     * failure instead of suspending when the channel cannot take the value.
     */
    private inner class StatusNetworkCallback(private val scope: ProducerScope<ConnectionStatus>) :
        ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            logger.log(Level.INFO, "Network available: ${network.networkHandle}")
            networkAvailability[network.networkHandle] = true
            scope.trySend(computeStatusFromCallbacks())
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            logger.log(Level.INFO, "Network lost: ${network.networkHandle}")
            networkAvailability[network.networkHandle] = false
            scope.trySend(computeStatusFromCallbacks())
        }
    }

    /**
     * Suspends until scope is cancelled. stateIn starts collecting eagerly, and collectLatest
     * forwards each status into mutableStatus, which backs connectivityStatus.
     */
    suspend fun subscribe(scope: CoroutineScope) {
        return connectivityStatusFlow.stateIn(scope, SharingStarted.Eagerly, ConnectionStatus.Unknown)
            .collectLatest {
                mutableStatus.value = it
            }
    }

    /**
     * getInstance(context) returns one shared manager; calling it with a different Context
     * replaces that manager.
     */
    companion object : SingletonHolder<NetworkStateManager, Context>(::NetworkStateManager) {
        private val TAG = NetworkStateManager::class.java.name

        fun createRequestBuilder(): NetworkRequest.Builder = NetworkRequest.Builder()
    }
}

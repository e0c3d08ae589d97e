/*
 * Asks the system to join a named Wi-Fi network and reports the outcome through
 * ConnectionCallback. On Android 10 and later it adds a network suggestion, then requests the
 * network with a WifiNetworkSpecifier; on Android 12 and later that request waits for the user to
 * approve the suggestion. On older releases it adds a WifiConfiguration and waits for
 * network-state broadcasts. The class is itself the NetworkCallback, so onAvailable and
 * onUnavailable finish the flow. Each path that calls onConnected or onFailed also calls
 * unregisterCallbacks, which drops the broadcast receiver and the network callback.
 */
package wifi

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import java.util.concurrent.Executors
import app.logger.Logger as AppLogger

class WifiNetworkConnector(
    private val context: Application,
    private val wifiManager: WifiManager?,
    private val connectivityManager: ConnectivityManager?,
) : ConnectivityManager.NetworkCallback() {
    @Volatile
    private var approvalListener: WifiManager.SuggestionUserApprovalStatusListener? = null
    private val approvalExecutor = Executors.newSingleThreadExecutor()
    private var stateReceiver: BroadcastReceiver? = null

    /**
     * Must be set before connect, because outcomes read it only when they fire and a null callback
     * makes them silent.
     */
    var callback: ConnectionCallback? = null

    @SuppressLint("InlinedApi")
    fun connect(networkName: String) {
        // Without a WifiManager nothing is attempted and no callback fires.
        if (wifiManager == null) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder = WifiNetworkSuggestion.Builder()
                .setSsid(networkName)
                .setPriority(999999)

            // setIsInitialAutojoinEnabled exists only from API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                builder.setIsInitialAutojoinEnabled(true)
            }

            val suggestion = builder.build()

            // Only use approval listener on Android 12+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later the specifier request starts only after the user
                // approves the suggestion; a rejection ends the flow with onFailed.
                val listener =
                    WifiManager.SuggestionUserApprovalStatusListener { status ->
                        when (status) {
                            WifiManager.STATUS_SUGGESTION_APPROVAL_APPROVED_BY_USER -> {
                                requestLegacyNetwork(networkName)
                                // approvalListener is assigned before registration, so it is
                                // set when the listener fires.
                                removeApprovalListener()
                            }

                            WifiManager.STATUS_SUGGESTION_APPROVAL_REJECTED_BY_USER -> {
                                callback?.onFailed()
                                unregisterCallbacks()
                                removeApprovalListener()
                            }
                        }
                    }
                approvalListener = listener
                wifiManager.addSuggestionUserApprovalStatusListener(
                    approvalExecutor, listener
                )
            } else {
                // Android 10 and 11 get no approval listener, so the specifier request starts at
                // once.
                requestLegacyNetwork(networkName)
            }

            try {
                // Any status other than success, such as a duplicate suggestion, counts as failure
                // and undoes the listener and callbacks.
                val failureCode = wifiManager.addNetworkSuggestions(listOf(suggestion))
                if (failureCode != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                    removeApprovalListener()
                    callback?.onFailed()
                    unregisterCallbacks()
                }
            } catch (_: Exception) {
                removeApprovalListener()
                callback?.onFailed()
                unregisterCallbacks()
            }
        } else {
            val config = WifiConfiguration()
            // WifiConfiguration expects the SSID in quotes, so Lobby becomes "Lobby" with the
            // quote marks included.
            val ssid = String.format("\"%s\"", networkName)
            @Suppress("DEPRECATION")
            config.SSID = ssid
            config.priority = 999999
            val networkId = wifiManager.addNetwork(config)
            // The id returned by addNetwork goes to NetworkStateReceiver, which completes the
            // connection on later broadcasts.
            stateReceiver = NetworkStateReceiver(wifiManager, networkId, this)
            context.registerReceiver(stateReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            // Disconnecting from the current network produces the state broadcasts that the
            // receiver waits for.
            wifiManager.disconnect()
        }
    }

    private fun requestLegacyNetwork(networkName: String) {
        // Replaces any earlier stateReceiver; once a broadcast reports connected, it clears the
        // process network binding.
        stateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    if (networkInfo?.isConnected == true) {
                        connectivityManager?.bindProcessToNetwork(null)
                    }
                }
            }
        }
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot
        // send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                stateReceiver,
                IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(stateReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        }

        val specifier = WifiNetworkSpecifier.Builder().setSsid(networkName).build()

        // Removing NET_CAPABILITY_INTERNET lets a Wi-Fi network without internet access satisfy
        // the request, while the specifier limits matches to this SSID.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()

        // This object is the callback, so the answer arrives in onAvailable or onUnavailable.
        connectivityManager?.requestNetwork(networkRequest, this)
    }

    /**
     * Runs after each reported outcome; the IllegalArgumentException thrown for a receiver or
     * callback that is not registered is logged instead of propagated.
     */
    private fun unregisterCallbacks() {
        try {
            if (stateReceiver != null) {
                context.unregisterReceiver(stateReceiver)
            }
            connectivityManager?.unregisterNetworkCallback(this)
        } catch (ex: IllegalArgumentException) {
            AppLogger.e(ex, "connectivityManager did not have a registered callback")
        }
    }

    private fun removeApprovalListener() {
        // The approval listener API exists only from API 31, and approvalListener is assigned only
        // on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            approvalListener?.let { wifiManager?.removeSuggestionUserApprovalStatusListener(it) }
        }
    }

    /* ------------- CONNECTIVITY MANAGER ------------ */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // A successful bind is the success test; the binding is released straight away so the
        // process is not left pinned to this network.
        if (connectivityManager?.bindProcessToNetwork(network) == true) {
            connectivityManager?.bindProcessToNetwork(null)
            callback?.onConnected()
            unregisterCallbacks()
        } else {
            callback?.onFailed()
            unregisterCallbacks()
        }
    }

    /**
     * Fires when the request cannot be satisfied and is reported as a failure.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        callback?.onFailed()
        unregisterCallbacks()
    }

    /* ---------------- EXTERNAL APIs ---------------- */
    interface ConnectionCallback {
        fun onConnected()
        fun onFailed()
    }


    /**
     * Receiver for the pre-Q path that holds the id returned by addNetwork; on a network-state
     * broadcast it can enable that network exclusively, reconnect and end the flow through the
     * connector.
     */
    class NetworkStateReceiver(
        private val wifiManager: WifiManager,
        private val networkId: Int,
        private val connector: WifiNetworkConnector
    ) : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (networkInfo?.isConnected != true) {
                    wifiManager.enableNetwork(networkId, true)
                    wifiManager.reconnect()
                    connector.callback?.onConnected()
                    connector.unregisterCallbacks()
                }
            }
        }
    }
}

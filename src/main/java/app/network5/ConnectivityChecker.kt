/*
 * Reports connectivity from the active network's info. A null manager or no active network counts
 * as disconnected.
 */
package app.network5

import android.net.ConnectivityManager
import network.NetworkStatus

class ConnectivityChecker(
    private val connectivityManager: ConnectivityManager?,
): NetworkStatus {
    override fun isConnected(): Boolean {
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}

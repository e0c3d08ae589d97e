/*
 * Looks up the connectivity and Wi-Fi system services from the given Application and returns null
 * instead of throwing when the service is missing or of another type.
 */
package app.network4

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

class SystemServiceProvider {
    fun getConnectivityManager(application: Application): ConnectivityManager? {
        // The safe cast as? turns both a null lookup and a mismatched type into null.
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    fun getWifiManager(application: Application): WifiManager? {
        return application.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }
}

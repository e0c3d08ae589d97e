/*
 * Supplies the translated Wi-Fi connect error text by looking up one fixed key.
 */
package wifi.connect

import app.translate.Translate

class WifiConnectErrorMessage(private val translate: Translate) {

    companion object {}

    suspend fun loadErrorMessage(): String {
        return translate.translate("media.wifi_connect.error")
    }
}

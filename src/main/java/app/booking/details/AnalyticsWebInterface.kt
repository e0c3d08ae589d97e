package app.booking.details

import android.webkit.JavascriptInterface

/**
 * Exposed to the booking web app as window.AnalyticsWebInterface: the page logs its analytics
 * events through logEvent(name, params), and each one is handed on to [onEventReceived].
 */
class AnalyticsWebInterface(
    private val onEventReceived: (eventName: String, data: String?) -> Unit
) {
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        onEventReceived(name, jsonParams)
    }
}

package app.analytics5

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AnalyticsTracker(private val context: Context) {

    /**
     * Track a single event with optional parameters.
     */
    fun trackEvent(eventName: String, parameters: Map<String, Any?>? = null) {
        // Parameters may be null and are passed to AppsFlyer as given.
        AppsFlyerLib.getInstance().logEvent(context, eventName, parameters)
    }

}

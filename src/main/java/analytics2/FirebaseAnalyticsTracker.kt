/*
 * Forwards analytics events and user properties to the Firebase Analytics instance for the given
 * context, as an AnalyticsSink. The map-based logEvent copies each entry into a Bundle as a
 * string, passing each value through truncate, then hands it to logBundleEvent.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsSink
import app.common.extension.truncate
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) :
    AnalyticsSink {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun logBundleEvent(eventName: String, events: Bundle) {
        analytics.logEvent(eventName, events)
    }

    override fun setUserProperty(key: String, value: String) {
        analytics.setUserProperty(key, value)
    }

    override fun logEvent(eventName: String, events: Map<String, String>) {
        val bundle = Bundle()
        events.forEach {
            bundle.putString(it.key, it.value.truncate())
        }

        logBundleEvent(eventName, bundle)
    }
}

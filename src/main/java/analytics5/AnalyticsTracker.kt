/*
 * Analytics contract for Bundle events, screen views with an optional category and label, and
 * events with string and optional numeric parameters.
 */
package analytics5

import android.os.Bundle

interface AnalyticsTracker {
    fun logEvent(eventName: String, events: Bundle)

    fun trackScreen(screenName: String, screenCategory: String?, label: String?)

    fun trackEvent(eventName: String, events: Map<String, String>, doubleEvents: Map<String, Double>? = null)
}

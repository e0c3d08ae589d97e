/*
 * Contract for a sink that receives bundle events, map events and user properties.
 */
package app.analytics

import android.os.Bundle

interface AnalyticsSink {
    fun logBundleEvent(eventName: String, events: Bundle)
    fun setUserProperty(key: String, value: String)
    fun logEvent(eventName: String, events: Map<String, String>)
}

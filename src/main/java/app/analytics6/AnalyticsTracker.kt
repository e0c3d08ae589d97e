/*
 * Builds Firebase Analytics events from string and double parameter maps, and forwards each event
 * name to sendOblanorEvent. trackEvent and trackScreen both go through buildAndLogEvent. It copies
 * the string map, adds "source" and the last tracked screen name, runs every string through
 * truncate into a Bundle, then hands the Bundle to logEvent. The only shared state is screenName,
 * which trackScreen sets. Every later event therefore carries the screen that was tracked most
 * recently.
 */
package app.analytics6

import android.app.Application
import android.os.Bundle
import app.common.extension.truncate
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import torbero.analytics.EventTracker

class AnalyticsTracker(
    context: Application,
    private val sendOblanorEvent: EventTracker,
) : analytics5.AnalyticsTracker {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Last name given to trackScreen. It stays null until the first call, and until then events
     * carry no added screen_name.
     */
    private var screenName: String? = null

    override fun trackEvent(
        eventName: String,
        events: Map<String, String>,
        doubleEvents: Map<String, Double>?,
    ) = buildAndLogEvent(
        eventName = eventName,
        events = events,
        doubleEvents = doubleEvents,
    )

    private fun buildAndLogEvent(
        eventName: String,
        events: Map<String, String>,
        doubleEvents: Map<String, Double>?,
    ) {
        val eventMap = events.toMutableMap()
        // Set after the copy, so it replaces any "source" value the caller passed.
        eventMap["source"] = "app"
        screenName?.let {
            // getOrPut keeps a caller-supplied screen_name. For example, after
            // trackScreen("Home"), an event without that key gets "Home", but one that passes
            // "Cart" keeps "Cart".
            eventMap.getOrPut("screen_name") { it }
        }

        val bundle = Bundle().apply {
            eventMap.forEach { (key, value) -> putString(key, value.truncate()) }
            // Doubles skip truncate. They are put after the strings, so a double sharing a key
            // with a string replaces it in the Bundle.
            doubleEvents?.forEach { (key, value) -> putDouble(key, value) }
        }

        logEvent(
            eventName = eventName,
            events = bundle,
        )
    }

    override fun logEvent(eventName: String, events: Bundle) {
        // sendOblanorEvent receives only the event name; the parameters go to Firebase alone.
        sendOblanorEvent.trackEvent(eventName)
        firebaseAnalytics.logEvent(eventName, events)
    }

    override fun trackScreen(screenName: String, screenCategory: String?, label: String?) {
        // Stored before the event is logged, so this screen_view and every later event see the new
        // name.
        this.screenName = screenName
        FirebaseCrashlytics.getInstance()
                .log("fnb screen: $screenName")
        trackEvent(
            eventName = FIREBASE_EVENT_SCREEN,
            events = mapOf(
                FIREBASE_PARAM_SCREEN_NAME to screenName,
                FIREBASE_PARAM_SCREEN_CATEGORY to screenCategory.orEmpty(),
                FIREBASE_PARAM_SCREEN_LABEL to label.orEmpty(),
            ),
        )
    }

    private companion object {
        private const val FIREBASE_EVENT_SCREEN = "screen_view"
        private const val FIREBASE_PARAM_SCREEN_NAME = "screen_name"
        private const val FIREBASE_PARAM_SCREEN_CATEGORY = "category"
        /**
         * The label argument is sent under the "screen_class" key, not "label".
         */
        private const val FIREBASE_PARAM_SCREEN_LABEL = "screen_class"
    }
}

/*
 * Sends each analytics call to two sinks, Firebase first and Redpoint second. It also remembers
 * the current screen and the last event name. trackScreen sets the screen, which logBundleEvent
 * and dispatchEvent then add as screen_name. trackEvent records its event name so that a later
 * error_flow event can report it as its step. Subclasses can override dispatchEvent to intercept
 * every map-based event.
 */
package app.analytics

import analytics2.FirebaseAnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import app.eventqueue.RedpointAnalyticsTracker
import java.util.TimeZone

open class BaseTracker(
    firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val redpointAnalyticsTracker: RedpointAnalyticsTracker,
    private val trackerSession: TrackerSession
) : Tracker {

    private val tracker = listOf(firebaseAnalyticsTracker, redpointAnalyticsTracker)
    /**
     * Holds the name from the latest trackEvent call other than error_flow; the other track
     * methods leave it unchanged.
     */
    private var lastEvent: String? = null
    private var currentScreen: String? = null

    @SuppressLint("LogNotTimber")
    override fun logBundleEvent(eventName: String, events: Bundle) {
        // Writes into the caller's own Bundle and overwrites any screen_name already in it.
        if (currentScreen != null) {
            events.putString("screen_name", currentScreen)
        }

        tracker.forEach { analyticsSink -> analyticsSink.logBundleEvent(eventName, events) }
    }

    override fun flush() {
        // Only Redpoint state is reset, so currentScreen and lastEvent keep their values.
        redpointAnalyticsTracker.reset()
    }

    @SuppressLint("LogNotTimber")
    override fun setUserProperty(key: String, value: String) {
        tracker.forEach { analyticsSink -> analyticsSink.setUserProperty(key, value) }
    }

    override fun trackEvent(eventName: String, events: Map<String, String>) {
        val modifiableEvents = events.toMutableMap()
        // For example, checkout followed by error_flow sends step=checkout and replaces any step
        // the caller gave; error_flow itself never becomes lastEvent.
        if (eventName == "error_flow") {
            lastEvent?.let {
                modifiableEvents["step"] = it
            }
        } else {
            lastEvent = eventName
        }
        dispatchEvent(eventName, modifiableEvents)
    }

    override fun trackButtonClick(buttonName: String, events: Map<String, String>) {
        // Entries in events come after name in the sum, so a name key there replaces buttonName.
        dispatchEvent("button_click", mapOf("name" to buttonName) + events)
    }

    override fun trackEventOnce(eventName: String, events: Map<String, String>) {
        // Only the name is checked, so a repeat with different parameters is still dropped.
        if (trackerSession.isFirstOccurrence(eventName)) {
            dispatchEvent(eventName, events)
        }
    }

    override fun setSocialLoginReference(socialLoginReferenceCode: String) {
        redpointAnalyticsTracker.setSocialLoginReferenceCode(socialLoginReferenceCode)
    }

    override fun getScreenName(): String? {
        return currentScreen
    }

    override fun updateAppInfo(
        appName: String,
        appVersion: String,
        androidVersion: String,
        language: String,
        fcmToken: String,
        deviceTimeZone: TimeZone,
        logout: Boolean
    ) {
        redpointAnalyticsTracker.onVisit(
            appName,
            appVersion,
            androidVersion,
            language,
            fcmToken,
            deviceTimeZone,
            logout
        )
    }

    override fun trackScreen(
        screenName: String,
        screenCategory: String?,
        label: String?,
        customParams: Map<String, String>?
    ) {
        currentScreen = screenName

        val params = mutableMapOf(
            "screen_name" to screenName,
            "source" to "GuestApp"
        ).apply {
            screenCategory?.let { put("category", it) }
            label?.let { put("screen_class", it) }
            // Custom params are added last, so they can overwrite screen_name, source, category or
            // screen_class.
            customParams?.let { putAll(it) }
        }

        dispatchEvent("screen_view", params)
    }

    @SuppressLint("LogNotTimber")
    protected open fun dispatchEvent(eventName: String, events: Map<String, String>) {
        val modifiableEvents = events.toMutableMap()

        // A screen_name already in the map is kept; the current screen only fills in a missing
        // one.
        currentScreen?.let { screenName ->
            modifiableEvents["screen_name"] = modifiableEvents["screen_name"] ?: screenName
        }

        tracker.forEach { analyticsSink -> analyticsSink.logEvent(eventName, modifiableEvents) }
    }

    private companion object
}

package app.analytics

import android.os.Bundle
import java.util.TimeZone

/**
 * An interface for tracking analytics events.
 */
interface Tracker {
    /**
     * Logs an event whose parameters are given as a [Bundle].
     *
     * @param eventName The name of the event.
     * @param events The parameters of the event; none when left out.
     */
    fun logBundleEvent(eventName: String, events: Bundle = Bundle())

    /**
     * Resets the current session.
     */
    fun flush()

    /**
     * Sets a user property.
     *
     * @param key The key to use.
     * @param value The value to set for the key.
     */
    fun setUserProperty(key: String, value: String)

    /**
     * Tracks an event.
     *
     * @param eventName The name of the event.
     * @param events Optional additional metadata for the event.
     */
    fun trackEvent(eventName: String, events: Map<String, String> = emptyMap())

    /**
     * Tracks a button click event.
     *
     * @param buttonName The name of the button that was clicked.
     */
    fun trackButtonClick(buttonName: String, events: Map<String, String> = emptyMap())

    /**
     * Tracks an event that should only be tracked once per session.
     *
     * @param eventName The name of the event being tracked.
     * @param events Any additional metadata associated to the event.
     */
    fun trackEventOnce(eventName: String, events: Map<String, String>)

    /**
     * BaseTracker passes this only to Redpoint.
     */
    fun setSocialLoginReference(socialLoginReferenceCode: String)

    /**
     * In BaseTracker this is the screenName from the latest trackScreen call, or null before the
     * first one.
     */
    fun getScreenName(): String?

    fun updateAppInfo(
        appName: String,
        appVersion: String,
        androidVersion: String,
        language: String,
        fcmToken: String,
        deviceTimeZone: TimeZone,
        logout: Boolean,
    )

    /**
     * In BaseTracker, screenName becomes the current screen. Later events get it as screen_name
     * unless they already carry one.
     */
    fun trackScreen(
        screenName: String,
        screenCategory: String?,
        label: String? = null,
        customParams: Map<String, String>? = null,
    )
}

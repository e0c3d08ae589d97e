/*
 * Sends app and device info to the analytics tracker, then splits an optional session token into
 * two user properties. Clearing a session flushes the tracker, and a jailbreak report sends one
 * event.
 */
package app.session.tracking

import app.analytics.Tracker
import java.util.TimeZone

class AppSessionTracker(
    private val tracker: Tracker,
) : AppSessionListener {

    override fun trackSession(
        appName: String,
        appVersion: String,
        androidVersion: String,
        language: String,
        fcmToken: String?,
        deviceTimeZone: TimeZone,
        ireckonSessionToken: String?,
        logout: Boolean,
    ) {
        // A null FCM token is sent as an empty string, so updateAppInfo always gets a non-null
        // value.
        tracker.updateAppInfo(
            appName = appName,
            appVersion = appVersion,
            androidVersion = androidVersion,
            language = language,
            fcmToken = fcmToken.orEmpty(),
            deviceTimeZone = deviceTimeZone,
            logout = logout,
        )

        // The first and last '_'-separated parts of the token are tracked as prefix and id.
        val sessionParts = ireckonSessionToken?.split("_")
            ?: return
        // split always returns at least one element, so both properties are set whenever a token
        // is given. For example, "a_b_c" gives prefix "a" and id "c", and "abc" gives "abc" for
        // both.
        sessionParts.firstOrNull()?.let {
            tracker.setUserProperty("iru_session_prefix", it)
        }
        sessionParts.lastOrNull()?.let {
            tracker.setUserProperty("iru_session_id", it)
        }
    }

    override fun clearSession() {
        tracker.flush()
    }

    override fun reportJailbreek() {
        tracker.trackEvent("jailbreak_detected")
    }
}

/*
 * Turns each logout into one analytics event sent through the injected Tracker, carrying the path,
 * error type and error text as properties. Nothing is kept between calls.
 */
package app.auth.tracking

import app.analytics.Tracker
import social.auth.AuthLogoutData

class AuthLogoutTrackerImpl(
    private val tracker: Tracker
) : AuthLogoutTracker {
    override fun trackSignOut(authLogoutData: AuthLogoutData) {
        // Values go into the map as AuthLogoutData holds them. The keys come from the companion
        // constants.
        tracker.trackEvent(
            eventName = AUTO_SIGN_OUT_EVENT,
            mapOf(
                PATH_PROPERTY to authLogoutData.path,
                TYPE_PROPERTY to authLogoutData.errorType,
                TEXT_PROPERTY to authLogoutData.errorText
            )
        )
    }

    companion object {
        private const val PATH_PROPERTY = "path"
        private const val AUTO_SIGN_OUT_EVENT = "refresh_failure_sign_out"
        private const val TYPE_PROPERTY = "type"
        private const val TEXT_PROPERTY = "text"
    }
}

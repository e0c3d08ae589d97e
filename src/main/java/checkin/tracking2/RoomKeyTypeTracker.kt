/*
 * Logs a room_key_type event through the injected tracker, with the type attribute set to either
 * keycard or mobilekey.
 */
package checkin.tracking2

import app.analytics.Tracker

internal class RoomKeyTypeTracker(
    private val tracker: Tracker
) : RoomKeyTypeTracking {
    override fun trackKeycardType() {
        tracker.trackEvent(eventName = "room_key_type", events = mapOf("type" to "keycard"))
    }

    override fun trackMobileKeyType() {
        tracker.trackEvent(eventName = "room_key_type", events = mapOf("type" to "mobilekey"))
    }

    companion object
}

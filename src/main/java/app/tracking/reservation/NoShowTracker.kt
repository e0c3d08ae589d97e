/*
 * Sends a "reserved_to_no_show" analytics event whose "details" entry is the reservation id.
 */
package app.tracking.reservation

import app.analytics.Tracker
import app.common.extension.isRelease

class NoShowTracker(
    private val tracker: Tracker,
) : NoShowTracking {

    override fun trackReservedToNoShow(reservationId: String) {
        // The event is sent only when isRelease passes for the "release" environment; otherwise
        // the call does nothing.
        if (isRelease(
                prodEnv = "release"
            )
        ) {
            tracker.trackEvent(
                eventName = "reserved_to_no_show",
                events = mapOf(
                    "details" to reservationId
                )
            )
        }
    }

    companion object
}

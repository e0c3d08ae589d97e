/*
 * Turns check-in and reservation-details analytics events into named calls on the injected
 * Tracker, each with a map of string parameters. The two check-in callbacks send the same six
 * parameters under different event names. Reservation details sends a type and, only when present,
 * a details entry.
 */
package analytics4

import app.analytics.Tracker
import reservation.checkin.analytics.ReservationCheckinStateAnalytics
import reservation.checkin.analytics.ReservationDetailsOverviewButtonDisplay

public class AnalyticsEventTracker(private val tracker: Tracker) : AnalyticsListener {
    override fun checkinAllowed(event: ReservationCheckinStateAnalytics) {
        // Each of the six keys is always sent: a null reason or state becomes an empty string, so
        // a null nfcState still sends "name" as "".
        tracker.trackEvent(
            eventName = "checkin_allowed",
            events =
                mapOf(
                    "details" to (event.reason?.analyticsName ?: ""),
                    "value" to (event.paymentState?.analyticsName ?: ""),
                    "type" to (event.idState?.analyticsName ?: ""),
                    "role" to (event.roomState?.analyticsName ?: ""),
                    "name" to (event.nfcState?.analyticsName ?: ""),
                    "source" to (event.roomKeyState?.analyticsName ?: ""),
                ),
        )
    }

    /**
     * Builds the same six-entry map as checkinAllowed, and only the event name differs, so edits
     * to one map must be mirrored in the other.
     */
    override fun checkinDisallowed(event: ReservationCheckinStateAnalytics) {
        tracker.trackEvent(
            eventName = "checkin_disallowed",
            events =
                mapOf(
                    "details" to (event.reason?.analyticsName ?: ""),
                    "value" to (event.paymentState?.analyticsName ?: ""),
                    "type" to (event.idState?.analyticsName ?: ""),
                    "role" to (event.roomState?.analyticsName ?: ""),
                    "name" to (event.nfcState?.analyticsName ?: ""),
                    "source" to (event.roomKeyState?.analyticsName ?: ""),
                ),
        )
    }

    override fun reservationDetails(event: ReservationDetailsOverviewButtonDisplay) {
        tracker.trackEvent(
            eventName = "reservation_details",
            events =
                mutableMapOf<String, String>("type" to event.type.analyticsName)
                    .apply {
                        // "details" is put only when event.details is non-null, so this map holds
                        // one or two entries.
                        event.details?.let {
                            put("details", it.analyticsName)
                        }
                    },
        )
    }

    public companion object
}

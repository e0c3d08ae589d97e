/*
 * Receives callbacks for allowed or disallowed check-in states and for reservation-details button
 * display, and implementations decide how each is reported.
 */
package analytics4

import reservation.checkin.analytics.ReservationCheckinStateAnalytics
import reservation.checkin.analytics.ReservationDetailsOverviewButtonDisplay

public interface AnalyticsListener {
    public fun checkinAllowed(event: ReservationCheckinStateAnalytics)

    public fun checkinDisallowed(event: ReservationCheckinStateAnalytics)

    public fun reservationDetails(event: ReservationDetailsOverviewButtonDisplay)
}

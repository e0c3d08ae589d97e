/*
 * Reports each booking start by sending the "book_a_room" event to the tracker.
 */
package app.booking5

import app.analytics.Tracker

class TrackingBookingReporter(private val tracker: Tracker) : BookingReporter {
    override fun reportBookingStarted() {
        tracker.trackEvent("book_a_room")
    }

    companion object
}

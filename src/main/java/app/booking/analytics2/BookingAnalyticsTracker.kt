/*
 * Implements BookingEventReporter by forwarding booking flow events to Tracker: the confirmation
 * as a screen view, the success follow-up actions as bundle events with fixed names, and success
 * itself as a button click.
 */
package app.booking.analytics2

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class BookingAnalyticsTracker (
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : BookingEventReporter {

    override fun trackConfirmationScreen() {
        // Passes null as the category when no current screen category is returned.
        tracker.trackScreen("Booking flow - confirmation", getCurrentScreenCategory()?.value)
    }
    override fun trackViewStays() {
        tracker.logBundleEvent("booking_success_view_stays")
    }
    override fun trackChat() {
        tracker.logBundleEvent("booking_success_chat")
    }

    override fun trackAddToCalendar() {
        tracker.logBundleEvent("booking_success_add_to_calendar")
    }

    override fun trackBookingSuccess() {
        tracker.trackButtonClick("booking_flow_success")
    }
    companion object {}
}

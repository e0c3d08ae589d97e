/*
 * Implements the calendar tracking API by sending one fixed event name to the analytics tracker.
 */
package calendar.tracking

import app.analytics.Tracker

class CalendarTracker(private val tracker: Tracker) : CalendarTrackingApi {

    override fun trackAddBookingToCalendar() {
        tracker.trackEvent("add_bookingdetails_to_calendar")
    }

    companion object {
    }
}

/*
 * Booking flow analytics events; BookingAnalyticsTracker sends each one through Tracker.
 */
package app.booking.analytics2

interface BookingEventReporter {
    fun trackConfirmationScreen()
    fun trackViewStays()
    fun trackChat()
    fun trackAddToCalendar()
    fun trackBookingSuccess()
}

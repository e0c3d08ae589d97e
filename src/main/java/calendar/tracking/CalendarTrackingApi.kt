/*
 * Declares the one calendar tracking call, implemented by CalendarTracker.
 */
package calendar.tracking

interface CalendarTrackingApi {

    fun trackAddBookingToCalendar()
}

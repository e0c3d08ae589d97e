/*
 * Declares a single callback for reporting that a booking has started.
 */
package app.booking5

interface BookingReporter {
    fun reportBookingStarted()
}

/*
 * Declares the analytics calls for the booking payment overview screen and its cart outcomes.
 */
package app.booking.tracking

interface BookingPaymentTracker {
    fun trackOverview()
    fun trackCartFailure(statusCode: String?)
    fun trackCartSuccess(currencyCode: String, price: Double, hotelCode: String)
    fun trackOverviewContinue()
}

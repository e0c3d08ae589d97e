/*
 * Declares the booking analytics calls: screen views, named events, purchases carrying optional
 * JSON parameters, typed purchase events and an availability check.
 */
package app.booking.analytics

import screen.ScreenCategory

/** Booking analytics events. */
interface BookingAnalytics {
    fun trackScreen(
        screenName: String,
        screenCategory: ScreenCategory?,
    )

    fun trackEvent(
        eventName: String,
        jsonParams: String?,
    )

    fun trackBookingPurchase(
        bookingCode: String,
        jsonParams: String?,
    )

    fun trackPurchase(purchaseEvent: BookingPurchaseEvent)

    fun trackCheckAvailability()
}

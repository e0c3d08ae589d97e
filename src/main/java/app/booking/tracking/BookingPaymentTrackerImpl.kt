/*
 * Reports the booking payment overview screen and its cart outcomes to the injected Tracker. The
 * screen view is tagged with the current screen category. The continue tap goes through
 * logBundleEvent. Cart success and cart failure become named events whose properties are built
 * anew on each call.
 */
package app.booking.tracking

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class BookingPaymentTrackerImpl(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : BookingPaymentTracker {
    override fun trackOverview() {
        // getCurrentScreenCategory can return null, and then a null category name is passed on.
        tracker.trackScreen(SCREEN_NAME, getCurrentScreenCategory()?.name)
    }

    override fun trackCartFailure(statusCode: String?) {
        // A null status code is dropped by listOfNotNull, so the event is sent with an empty map.
        // A code of "402" sends error=402.
        tracker.trackEvent(
            CART_FAILED_EVENT,
            listOfNotNull(statusCode?.let { ERROR_PROPERTY to statusCode }).toMap()
        )
    }

    override fun trackCartSuccess(currencyCode: String, price: Double, hotelCode: String) {
        // Joins price, currency and hotel code with "|". For example, 120.5, EUR and H1 give
        // "120.5|EUR|H1".
        tracker.trackEvent(
            CART_COMPLETE_EVENT,
            mapOf(DETAILS_PROPERTY to "$price|$currencyCode|$hotelCode")
        )
    }

    override fun trackOverviewContinue() {
        tracker.logBundleEvent(OVERVIEW_CONTINUE_EVENT)
    }

    companion object {
        private const val SCREEN_NAME = "Booking Flow - Payment - Overview"
        private const val OVERVIEW_CONTINUE_EVENT = "booking_flow_payment_overview_continue"
        private const val CART_COMPLETE_EVENT = "booking_flow_payment_cart_success"
        private const val CART_FAILED_EVENT = "booking_flow_payment_cart_failure"

        private const val ERROR_PROPERTY = "error"
        private const val DETAILS_PROPERTY = "details"
    }
}

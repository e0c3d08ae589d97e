/*
 * Implements payment analytics by forwarding each event to the shared tracker under fixed event
 * names. Failures carry their description as a details property, success goes through
 * trackEventOnce with no properties, and the price call stores the current screen category name as
 * a user property.
 */
package app.payment.analytics

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class PaymentAnalyticsTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : PaymentAnalytics {
    override fun trackPaymentFailed(description: String) {
        tracker.trackEvent("cmplus_payment_failed", mapOf("details" to description))
    }

    override fun trackPaymentSuccess() {
        tracker.trackEventOnce("cmplus_payment_success", emptyMap())
    }

    override fun trackPaymentPrice() {
        // The category may be null, in which case the property value passed is empty.
        val screenInCategory = getCurrentScreenCategory()
        tracker.setUserProperty("MemberPlus Purchase - Price", screenInCategory?.name.orEmpty())
    }

    override fun trackPayNow() {
        tracker.trackButtonClick("cmplus_pay_now")
    }

    companion object
}

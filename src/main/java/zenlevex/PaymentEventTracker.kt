/*
 * Implements PaymentEvents by turning each payment-flow callback into a Tracker call: a screen
 * view tagged with the current screen category, string-keyed attribute events, and one bundle
 * event named after the payment type. It keeps no state of its own.
 */
package zenlevex

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class PaymentEventTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : PaymentEvents {

    override fun trackPaymentSelectTypeScreen() {
        val miraZoModel = getCurrentScreenCategory()
        tracker.trackScreen("Booking Flow - Payment - Select Type", miraZoModel?.value)
    }

    /**
     * A null error drops the "error" key through listOfNotNull, leaving only "details".
     */
    override fun trackPaymentFailure(error: String?, type : String){
        tracker.trackEvent("booking_flow_payment_failure", listOfNotNull(
            error?.let { "error" to it },
            "details" to type
        ).toMap())
    }
    /**
     * A null status code produces an empty attribute map.
     */
    override fun trackPaymentSessionsFailure(statusCode: String?){
        tracker.trackEvent("booking_flow_payment_sessions_failure", listOfNotNull(
            statusCode?.let { "error" to it },
        ).toMap())
    }
    override fun trackPaymentSuccess(type : String){
        tracker.trackEvent("booking_flow_payment_success", mapOf(
            "details" to type
        ))
    }
    override fun trackSelectPaymentType(type : String){
        // The type is appended raw, so "card" becomes booking_flow_select_payment_type_card.
        tracker.logBundleEvent("booking_flow_select_payment_type_${type}")
    }

    /**
     * Both events share one map; ["card","cash"] gives "card,cash", and an empty list gives "".
     */
    override fun trackPaymentOptionsView(types : List<String>) {
        val details = mapOf("details" to types.joinToString(","))
        tracker.trackEvent("booking_flow_payment_sessions_success", details)
        tracker.trackEvent("booking_flow_payment_options_view", details)
    }

    /**
     * A null failureReason is sent as empty text, and 2.5f is sent as "2.5".
     */
    override fun trackPaymentPollResult(durationSeconds: Float, status: String, failureReason: String?) {
        tracker.trackEvent(
            "booking_cart_poll_result", mapOf(
            "duration" to durationSeconds.toString(),
            "status" to status,
            "text" to (failureReason ?: "")
        ))
    }

    companion object {
    }
}

/*
 * Declares the payment-flow analytics callbacks that PaymentEventTracker implements; only the
 * poll-result call has a default, so callers may omit failureReason.
 */
package zenlevex

interface PaymentEvents {
    fun trackPaymentSelectTypeScreen()

    fun trackPaymentFailure(error: String?, type: String)
    fun trackPaymentSessionsFailure(statusCode: String?)
    fun trackPaymentSuccess(type: String)
    fun trackSelectPaymentType(type: String)
    fun trackPaymentOptionsView(types: List<String>)
    fun trackPaymentPollResult(durationSeconds: Float, status: String, failureReason: String? = null)
}

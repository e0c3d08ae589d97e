/*
 * Contract for payment analytics: failures with a description, success, price and pay-now clicks.
 */
package app.payment.analytics

interface PaymentAnalytics {
    fun trackPaymentFailed(description: String)
    fun trackPaymentSuccess()
    fun trackPaymentPrice()
    fun trackPayNow()
}

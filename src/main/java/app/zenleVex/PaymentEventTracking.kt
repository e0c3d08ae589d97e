/*
 * Declares payment start, success and failure tracking, each taking currency, value, booking code
 * and transaction id as strings; failure adds a reason.
 */
package app.zenleVex

interface PaymentEventTracking {
    fun trackPaymentSuccess(currencyCode: String, value: String, bookingCode: String, transactionId: String)
    fun trackPaymentFailed(currencyCode: String, value: String, bookingCode: String, transactionId: String, reason: String)
    fun trackPaymentStart(currencyCode: String, value: String, bookingCode: String, transactionId: String)
}

/*
 * Sends payment start, success and failure as named Tracker events that share one parameter
 * layout: currency, value and a combined transaction id. Failures add a details entry on top of
 * that. The transaction id joins the booking code and transaction id with an underscore, so
 * booking "B1" with transaction "77" is sent as "B1_77". Nothing is checked or stored; the values
 * go out as given.
 */
package app.zenleVex

import app.analytics.Tracker
import kotlin.collections.mapOf

/**
 * Only code in the same module can construct it; other code reaches it through
 * PaymentEventTracking.
 */
class PaymentEventTracker internal constructor(
    private val tracker: Tracker,
) : PaymentEventTracking {
    companion object {
        internal const val PAYMENT_SUCCESS = "payment_success"
        internal const val PAYMENT_FAILED = "payment_failed"
        internal const val PAYMENT_START = "payment_start"
        internal const val VALUE = "value"
        internal const val DETAILS = "details"
        internal const val TRANSACTION_ID = "transactionId"
        internal const val CURRENCY = "currency"
    }

    override fun trackPaymentSuccess(currencyCode: String, value: String, bookingCode: String, transactionId: String) {
        tracker.trackEvent(
            PAYMENT_SUCCESS,
            mapOf(
                CURRENCY to currencyCode,
                VALUE to value,
                TRANSACTION_ID to "${bookingCode}_$transactionId",
            ),
        )
    }

    /**
     * The payload is the same as for success, plus the reason under "details".
     */
    override fun trackPaymentFailed(
        currencyCode: String,
        value: String,
        bookingCode: String,
        transactionId: String,
        reason: String,
    ) {
        tracker.trackEvent(
            PAYMENT_FAILED,
            mapOf(
                CURRENCY to currencyCode,
                VALUE to value,
                TRANSACTION_ID to "${bookingCode}_$transactionId",
                DETAILS to reason,
            ),
        )
    }

    override fun trackPaymentStart(currencyCode: String, value: String, bookingCode: String, transactionId: String) {
        tracker.trackEvent(
            PAYMENT_START,
            mapOf(
                CURRENCY to currencyCode,
                VALUE to value,
                TRANSACTION_ID to "${bookingCode}_$transactionId",
            ),
        )
    }
}

package app.payment.model

/**
 * Result of creating payment session.
 */
sealed class PaymentSession(
    /**
     * Type code of payment method to use
     */
    open val typeCode: String,
    /**
     * Payment session Id
     */
    open val sessionId: String? = null,
    /**
     * Payment session data
     */
    open val sessionData: String? = null,
    /**
     * Timestamp that indicates when payment session expires
     */
    open val sessionExpiresAt: String? = null,
    /**
     * Unique ID of cart for this payment session
     */
    open val cartId: String? = null
) {
    /**
     * Payment of guarantee
     */
    data class Guarantee(
        override val typeCode: String,
        override val sessionId: String,
        override val sessionData: String,
        override val sessionExpiresAt: String,
        override val cartId: String
    ) : PaymentSession(typeCode, sessionId, sessionData, sessionExpiresAt, cartId)

    /**
     * Payment of full-amount
     */
    data class FullAmount(
        override val typeCode: String,
        override val sessionId: String,
        override val sessionData: String,
        override val sessionExpiresAt: String,
        override val cartId: String
    ) : PaymentSession(typeCode, sessionId, sessionData, sessionExpiresAt, cartId)

    /**
     * No payment required for this session
     */
    data class NoPayment(
        override val typeCode: String,
        override val cartId: String
    ) : PaymentSession(typeCode, cartId = cartId)

    /**
     * Unknown session
     */
    data class Unknown(
        override val typeCode: String
    ) : PaymentSession(typeCode)
}

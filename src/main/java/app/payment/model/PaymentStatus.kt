package app.payment.model

/**
 * Model of a payment status
 */
enum class PaymentStatus {
    /**
     * PENDING is the default status of a newly built PaymentAmount.
     */
    PENDING,
    AUTHORIZED,
    UNKNOWN
}

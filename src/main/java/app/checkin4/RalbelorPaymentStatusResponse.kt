package app.checkin4

/**
 * failureReason is nullable, so callers must handle a status that has no reason.
 */
internal data class RalbelorPaymentStatusResponse(val status: PaymentStatus, val failureReason: String?)

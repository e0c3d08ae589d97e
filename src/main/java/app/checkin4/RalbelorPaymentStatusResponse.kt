/*
 * Pairs a payment status with a failure reason that may be null.
 */
package app.checkin4

import app.checkin4.PaymentStatus

data class RalbelorPaymentStatusResponse(val status: PaymentStatus, val failureReason: String?)

/*
 * Ties an amount and currency code to a reservation. Unless set otherwise, it starts PENDING, is
 * not a guarantee and has no timestamp.
 */
package app.payment.model

import app.checkin4.ReservationDetails
import java.time.LocalDateTime

data class PaymentAmount(
    val reservationDetails: ReservationDetails,
    val amount: Float,
    val currencyCode: String,
    val status: PaymentStatus = PaymentStatus.PENDING,
    val isGuarantee: Boolean = false,
    val timeStamp: LocalDateTime? = null,
)

package app.booking.payment.model

import app.payment.model.PaymentSession

/**
 * One payment option of the booking: the session it pays with, its texts and whether it is the
 * chosen one.
 */
data class PaymentOptionItem(
    val id: PaymentSession,
    val title: String,
    val description: String?,
    val isSelected: Boolean,
)

package app.payment.model

import java.time.LocalDate

/**
 * Model of a Payment card
 */
data class PaymentCard(
    val id: String,
    val cardHolderName: String,
    val finalDigits: String,
    val type: String,
    val expiryDate: LocalDate,
    val isExpired: Boolean
)

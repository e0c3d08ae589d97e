/*
 * Groups card details: id, issuer, holder name, masked card number and a LocalDate expiry.
 */
package app.subscription.domain

import java.time.LocalDate

data class SubscriptionPaymentDetails(
    val id: String,
    val issuer: String,
    val expiryDate: LocalDate,
    val fullName: String,
     val maskedCreditCardNumber: String,
)

/*
 * Holds a saved payment method's display details; the expiry date may be null.
 */
package payment4

import java.time.LocalDate

data class PaymentMethod(
    val name: String,
    val expiryDate: LocalDate?,
    val lastDigits: String,
    val subTypeCode: String
)

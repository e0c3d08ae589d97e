/*
 * Wraps the voucher code for a promo request, and the code may be null.
 */
package app.subscription.details

data class SubscriptionPromoRequest(
    val voucherCode: String?
)

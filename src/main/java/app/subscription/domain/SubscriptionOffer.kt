/*
 * An offer with an optional promo code, pricing per currency and a nullable discount kind.
 */
package app.subscription.domain

data class SubscriptionOffer(
    val offerId: String,
    val promoCode: String?,
    val currencies: List<SubscriptionOfferCurrency>,
    val discountType: DiscountType?,
)

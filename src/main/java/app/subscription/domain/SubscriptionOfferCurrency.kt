/*
 * Prices an offer in one currency with annual price, discount total and percentage, plus optional
 * trial and discount periods.
 */
package app.subscription.domain

data class SubscriptionOfferCurrency(
    val currencyCode: String,
    val annualPrice: Double,
    val totalDiscount: Double,
    val trial: SubscriptionOfferTrialPeriod?,
    val discount: SubscriptionOfferDiscountPeriod?,
    val notDiscountedAnnualPrice: Double?,
    val discountPercentage: Int,
)

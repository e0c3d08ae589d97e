package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Price entity of a subscription.
 *
 * @property totalPercentage The total percentage.
 * @property totalGrossAmount The total gross amount.
 * @property totalGrossAmountExcl The total gross amount, exclusive.
 * @property totalTaxAmount The total tax amount.
 * @property totalNetAmount The total net amount.
 * @property currency The currency code of the amounts.
 */
data class SubscriptionPricingEntity(
    val totalPercentage: Int,
    val totalGrossAmount: Double,
    val totalGrossAmountExcl: Double,
    val totalTaxAmount: Double,
    val totalNetAmount: Double,
    val currency: String
)

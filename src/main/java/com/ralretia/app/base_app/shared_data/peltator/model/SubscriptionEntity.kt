/*
 * Describes a subscription with its bulk code, unit count, billing data and trial data; only the
 * promo code and discount may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionEntity(
    val name: String,
    val code: String,
    val bulkSubscriptionCode: String,
    val bulkSubscriptionUnitCount: Int,
    val billingData: SubscriptionBillingEntity,
    val trialPeriod: SubscriptionTrialEntity,
    val promoCode: String?,
    val discount: SubscriptionDiscountEntity?
)

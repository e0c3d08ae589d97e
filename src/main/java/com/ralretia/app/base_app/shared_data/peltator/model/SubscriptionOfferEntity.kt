/*
 * Pairs an offer id and a nullable expiry date with its subscription, total pricing and validation
 * data.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionOfferEntity(
    val offerId: String,
    val expiryDate: String?,
    val subscription: SubscriptionEntity,
    val totalAmount: SubscriptionPricingEntity,
    val validation: SubscriptionValidationEntity
)

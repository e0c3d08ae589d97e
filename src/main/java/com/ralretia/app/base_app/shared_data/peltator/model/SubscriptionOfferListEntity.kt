package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Model class for the Peltator response containing a list of subscription offers.
 *
 * @property subscriptionOffers A list of [SubscriptionOfferEntity] objects representing
 * the subscription offers.
 */
data class SubscriptionOfferListEntity(
    val subscriptionOffers: List<SubscriptionOfferEntity>
)

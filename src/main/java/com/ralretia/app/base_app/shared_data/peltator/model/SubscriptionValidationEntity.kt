package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * This entity holds information for a subscription validation call.
 *
 * @property isAllowedToBook Boolean value indicating if the customer can get a subscription.
 * @property errorCode Optional code denoting the reason for disallowing purchase of a subscription.
 */
data class SubscriptionValidationEntity(
    val isAllowedToBook: Boolean,
    val errorCode: String?
)

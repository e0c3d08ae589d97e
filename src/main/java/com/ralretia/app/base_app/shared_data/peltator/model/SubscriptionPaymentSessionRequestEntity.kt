package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Request for creating a Peltator payment session.
 *
 * @property returnUrl The url to return users to from the payment flow.
 */
data class SubscriptionPaymentSessionRequestEntity(
    val returnUrl: String
)

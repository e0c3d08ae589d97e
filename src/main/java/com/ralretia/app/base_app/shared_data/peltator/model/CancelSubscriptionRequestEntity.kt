/*
 * Carries a single subscription id, the only field of this request.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CancelSubscriptionRequestEntity(
    val subscriptionId: String
)

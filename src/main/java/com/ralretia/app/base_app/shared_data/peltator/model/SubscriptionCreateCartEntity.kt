/*
 * Carries only a cart id, which is required and non-null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionCreateCartEntity(
    val id: String
)

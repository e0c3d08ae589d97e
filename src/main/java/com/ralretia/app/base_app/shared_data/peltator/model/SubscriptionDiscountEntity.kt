/*
 * Holds discount terms, where every field may be null, including the nested free trial.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionDiscountEntity(
    val percentage: Int?,
    val fixedAmount: Double?,
    val duration: Int?,
    val freeTrial: SubscriptionTrialEntity?
)

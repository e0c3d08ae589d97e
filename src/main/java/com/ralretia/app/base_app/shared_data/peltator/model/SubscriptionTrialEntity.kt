package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Model for Peltator to specify a trial for a subscription.
 *
 * @property unit Unit type of the trial length.
 *
 * @property length Length of the trial in the unit type.
 *
 */
data class SubscriptionTrialEntity(
    val unit: String?,
    val length: Int?
)

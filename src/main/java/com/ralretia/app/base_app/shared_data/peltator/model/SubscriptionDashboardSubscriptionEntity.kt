/*
 * Holds one subscription's state, cancellation and trial details, dates and plan, with an optional
 * nested next charge.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Only activationDate is non-nullable; every other field, including cancelOption, may be null.
 */
data class SubscriptionDashboardSubscriptionEntity (
    val expiresDate: String?,
    val name: String?,
    val cancelType: String?,
    val stateCode: String?,
    val endDate: String?,
    val cancelDate: String?,
    val hasRightOfWithdrawal: Boolean?,
    val nextCharge: SubscriptionDashboardNextChargeEntity?,
    val activationDate: String,
    val isInTrial: Boolean?,
    val productPlanId: String?,
    val cancelOption: Int?,
    val id: String?,
    val startDate: String?,
)

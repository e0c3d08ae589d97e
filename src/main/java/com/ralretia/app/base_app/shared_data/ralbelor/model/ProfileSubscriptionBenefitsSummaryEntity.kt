/*
 * Either total may be null, so a summary can lack the amount, the reservation count, or both.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileSubscriptionBenefitsSummaryEntity(
    val totalAmount: ProfileAmountEntity?,
    val totalReservations: Int?
)

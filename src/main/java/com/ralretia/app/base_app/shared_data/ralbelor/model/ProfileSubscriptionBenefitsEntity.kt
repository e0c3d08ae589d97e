/*
 * Wraps an optional benefits summary, so callers must handle a null summary.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileSubscriptionBenefitsEntity(
    val summary: ProfileSubscriptionBenefitsSummaryEntity?
)

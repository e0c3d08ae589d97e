/*
 * Describes a rate plan by code, negotiated flag, and short and long text.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsRatePlanEntity(
    val code: String,
    val isNegotiated: Boolean,
    val shortDescription: String,
    val longDescription: String
)

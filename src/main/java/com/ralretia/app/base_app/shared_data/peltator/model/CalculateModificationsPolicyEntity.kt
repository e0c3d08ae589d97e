/*
 * Groups a policy code and description with its nested cancellation and guarantee records.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsPolicyEntity(
    val code: String,
    val description: String,
    val cancellation: CalculateModificationsCancellationEntity,
    val guarantee: CalculateModificationsGuaranteeEntity
)

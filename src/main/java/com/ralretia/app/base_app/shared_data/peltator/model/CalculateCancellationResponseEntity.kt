/*
 * Holds a cancellation check result, where only canBeCancelled is required and every other field
 * is nullable.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateCancellationResponseEntity(
    val canBeCancelled: Boolean,
    val cancellationDisqualifier: String?,
    val cancellationCode: String?,
    val cancellationFee: Double?,
    val source: String?,
    val subSource: String?
)

/*
 * Pairs a required code with its description text, and neither is nullable.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsCancellationEntity(
    val code: String,
    val description: String
)

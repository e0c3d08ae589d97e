/*
 * Pairs a guarantee code with its description as a value-equal data class.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsGuaranteeEntity(
    val code: String,
    val description: String
)

/*
 * Holds one day of a rate plan's pricing (tax-split amounts, rate mode code and quantity), with
 * every field nullable.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class RatePlanDayEntity(
    val Date: String?,
    val ExcludedTaxAmount: Double?,
    val IncludedTaxAmount: Double?,
    val TaxAmount: Double?,
    val Amount: Double?,
    val RateModeCode: String?,
    val Quantity: Int?
)

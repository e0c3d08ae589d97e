/*
 * Holds one stay date's rate, taxes, rooms to sell and added services; the date is raw text.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsDailyBreakdownEntity(
    val dateStay: String,
    val rate: Double,
    val additionalTaxes: Double,
    val roomsToSell: Int,
    val additionalServices: List<CalculateModificationsAdditionalServiceEntity>
)

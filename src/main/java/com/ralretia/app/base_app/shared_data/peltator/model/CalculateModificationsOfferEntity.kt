/*
 * Bundles occupancy limits, stay totals and a room count with a list of per-date breakdowns and
 * nested rate plan, room type and policy records.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsOfferEntity(
    val maximumOccupancy: Int,
    val minimumOccupancy: Int,
    val totalStay: Double,
    val totalAdditionalTaxes: Double,
    val isNetRate: Boolean,
    val roomsToSell: Int,
    val dailyBreakdown: List<CalculateModificationsDailyBreakdownEntity>,
    val ratePlan: CalculateModificationsRatePlanEntity,
    val roomType: CalculateModificationsRoomTypeEntity,
    val policy: CalculateModificationsPolicyEntity
)

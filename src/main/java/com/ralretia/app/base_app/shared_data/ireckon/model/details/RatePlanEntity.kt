/*
 * Groups a rate plan's identity and currency with its per-day entries and stay totals; only Code,
 * Name and RatePlanDays are non-null.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class RatePlanEntity(
    val Code: String,
    val Name: String,
    val Description: String?,
    val CurrencyCode: String?,
    val RatePlanDays: List<RatePlanDayEntity>,
    val TaxIncluded: Boolean?,
    val TotalPrice: Double?,
    val TotalTaxAmount: Double?,
    val TotalExtraTaxAmount: Double?,
    val FullStayWithTaxAndAdditionals: Double?
)

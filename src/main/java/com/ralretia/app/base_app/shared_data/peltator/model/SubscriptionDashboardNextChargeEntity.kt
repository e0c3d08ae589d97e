/*
 * Upcoming charge details: unit price, amount, currency code and dates, all nullable.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionDashboardNextChargeEntity (
    val unitPrice: Double?,
    val nextChargeDate: String?,
    val amount: Double?,
    val currencyCode: String?,
    val chargeStartDate: String?,
)

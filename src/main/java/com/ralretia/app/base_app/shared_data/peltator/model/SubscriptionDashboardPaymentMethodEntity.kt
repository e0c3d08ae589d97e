/*
 * Card details by id, issuer, expiry, holder name and masked number, all nullable.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionDashboardPaymentMethodEntity (
    val id: String?,
    val issuer: String?,
    val expiryDate: String?,
    val fullName: String?,
    val maskedCreditCardNumber: String?,
)

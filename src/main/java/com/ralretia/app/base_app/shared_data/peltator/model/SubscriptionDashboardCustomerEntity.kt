/*
 * Holds a customer's name and address fields, any of which may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionDashboardCustomerEntity(
    val fullName: String?,
    val city: String?,
    val country: String?,
    val postalCode: String?,
    val addressLine1: String?
)

package com.ralretia.app.base_app.shared_data.peltator.model

/**
 * Request body for the Update Subscription Details call, carrying the customer's address.
 *
 * @property country Customers country code.
 * @property street Customers street name.
 * @property city Customers city name.
 * @property postalCode Customers postal code.
 */
data class UpdateSubscriptionDetailsRequestEntity(
    val country: String,
    val street: String,
    val city: String,
    val postalCode: String
)

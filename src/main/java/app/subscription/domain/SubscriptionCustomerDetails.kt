/*
 * Holds the customer's name and postal address; only the country may be null.
 */
package app.subscription.domain

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

data class SubscriptionCustomerDetails(
    val fullName: String,
    val city: String,
    val country: Country?,
    val postalCode: String,
    val street: String
)

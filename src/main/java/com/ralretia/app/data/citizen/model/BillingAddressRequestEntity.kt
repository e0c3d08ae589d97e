/*
 * Four string parts of a billing address, nested in AddCompanyLinkRequestEntity.
 */
package com.ralretia.app.data.citizen.model

data class BillingAddressRequestEntity(
    val City: String,
    val CountryCode: String,
    val Street: String,
    val ZipCode: String
)

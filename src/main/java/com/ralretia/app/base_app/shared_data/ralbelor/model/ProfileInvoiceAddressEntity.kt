/*
 * Holds an invoice address as six nullable strings, so any part may be absent.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileInvoiceAddressEntity(
    val companyName: String?,
    val addressLine1: String?,
    val postalCode: String?,
    val city: String?,
    val region: String?,
    val countryCode: String?
)

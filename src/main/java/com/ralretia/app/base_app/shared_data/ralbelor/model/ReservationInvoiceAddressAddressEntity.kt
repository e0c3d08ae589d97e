/*
 * Holds six address strings; any of them may be null, so readers must check each one.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceAddressAddressEntity(
    val addressLine1: String?,
    val addressLine2: String?,
    val postalCode: String?,
    val city: String?,
    val countryCode: String?,
    val regionCode: String?
)

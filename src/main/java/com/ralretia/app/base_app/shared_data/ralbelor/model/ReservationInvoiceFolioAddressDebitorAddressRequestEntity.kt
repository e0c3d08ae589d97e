/*
 * Carries six non-null address strings, so even addressLine2 and regionCode must always be given.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceFolioAddressDebitorAddressRequestEntity(
    val addressLine1: String,
    val addressLine2: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val regionCode: String
)

/*
 * A debitor's postal address. Every field is nullable, so any part may be missing.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceDebitorAddressEntity(
    val addressLine1: String?,
    val addressLine2: String?,
    val postalCode: String?,
    val city: String?,
    val countryCode: String?,
    val regionCode: String?
)

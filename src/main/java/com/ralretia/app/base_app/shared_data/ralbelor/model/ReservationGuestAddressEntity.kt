/*
 * A guest's postal address in which every part is nullable, so any line may be absent.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationGuestAddressEntity(
    val addressLine1: String?,
    val addressLine2: String?,
    val postalCode: String?,
    val city: String?,
    val countryCode: String?,
    val regionCode: String?
)

/*
 * Guest details where only first and last name are required; contact details, birth data and the
 * nested address may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationGuestRequestEntity(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phone: String?,
    val birthDate: String?,
    val birthPlace: String?,
    val address: ReservationGuestAddressEntity?
)

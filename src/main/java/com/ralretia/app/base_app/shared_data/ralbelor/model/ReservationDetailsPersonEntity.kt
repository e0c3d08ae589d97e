/*
 * Groups a person's name, email, phone and optional nested address; every field is nullable.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsPersonEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val address: ReservationDetailsPersonAddressEntity?
)

/*
 * Holds one reservation contact's title, names, email, phone, company and type code; every field
 * is a nullable string.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class ReservationContactEntity(
    val Title: String?,
    val FirstName: String?,
    val LastName: String?,
    val EmailAddress: String?,
    val PhoneNumber: String?,
    val CompanyName: String?,
    val TypeCode: String?
)

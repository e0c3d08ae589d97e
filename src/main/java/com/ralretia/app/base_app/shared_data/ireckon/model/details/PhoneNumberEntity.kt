/*
 * Holds one phone number as access code, number and type, each nullable.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class PhoneNumberEntity(
    val CountryAccessCode: String?,
    val Number: String?,
    val TypeCode: String?,
)

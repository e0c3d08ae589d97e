/*
 * Immutable address value whose seven fields are all nullable, so callers must handle any missing
 * part.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class AddressEntity (

    val City : String?,
    val HouseNumber : String?,
    val State : String?,
    val Street : String?,
    val ZipCode : String?,
    val CountryCode : String?,
    val TypeCode : String?
)

/*
 * Immutable record of seven nullable strings; StartDate and EndDate stay as raw text, not date
 * types.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class PersonAttributeEntity(
    val PersonId: String?,
    val Code: String?,
    val Value: String?,
    val TypeCode: String?,
    val HotelCode: String?,
    val StartDate: String?,
    val EndDate: String?
)

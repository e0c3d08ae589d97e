/*
 * Immutable record holding a required type code and code, with nullable ids and system code.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class ExternalReferenceEntity(
    val Id: Long?,
    val PersonId: Long?,
    val TypeCode: String,
    val SystemCode: String?,
    val Code: String,
)

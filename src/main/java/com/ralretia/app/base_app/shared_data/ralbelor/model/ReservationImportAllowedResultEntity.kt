/*
 * Pairs a non-null allowed flag with error codes kept in one string.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationImportAllowedResultEntity(
    val isAllowed: Boolean,
    val errorCodes: String
)

/*
 * Pairs a permission flag with a list of string error codes.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsAllowedResultEntity(
    val isAllowed: Boolean,
    val errorCodes: List<String>
)

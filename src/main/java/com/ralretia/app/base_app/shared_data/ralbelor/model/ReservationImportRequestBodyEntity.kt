/*
 * Carries three non-null strings: profileId, role and lastName, compared by value.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationImportRequestBodyEntity(
    val profileId: String,
    val role: String,
    val lastName: String
)

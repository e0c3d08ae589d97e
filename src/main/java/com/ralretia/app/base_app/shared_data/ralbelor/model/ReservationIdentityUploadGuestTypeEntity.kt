/*
 * Pairs a type string with an integer index, compared by value.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationIdentityUploadGuestTypeEntity(
    val type: String,
    val index: Int
)

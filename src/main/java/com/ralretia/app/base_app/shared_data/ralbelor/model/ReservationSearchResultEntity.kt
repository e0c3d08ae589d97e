/*
 * Holds one reservation returned by a search: its codes, hotel, arrival and departure as plain
 * strings, the primary guest, and optional extra guests and import permission.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationSearchResultEntity(
    val reservationCode: String,
    val bookingCode: String,
    val hotelCode: String,
    val arrival: String,
    val departure: String,
    val primaryGuest: ReservationSearchResultPersonEntity,
    val additionalGuests: List<ReservationSearchResultPersonEntity>?,
    val allowedToImport: ReservationImportAllowedEntity?,
)

/*
 * Holds one permission result per reservation action, six in all; each is nullable, so callers
 * must handle an absent result apart from a refusal.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsAllowedEntity(
    val cancel: ReservationDetailsAllowedResultEntity?,
    val changeDates: ReservationDetailsAllowedResultEntity?,
    val amendGuests: ReservationDetailsAllowedResultEntity?,
    val updateGuestDetails: ReservationDetailsAllowedResultEntity?,
    val addServices: ReservationDetailsAllowedResultEntity?,
    val removeServices: ReservationDetailsAllowedResultEntity?
)

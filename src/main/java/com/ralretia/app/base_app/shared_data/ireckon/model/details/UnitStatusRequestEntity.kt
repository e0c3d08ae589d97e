/*
 * Carries only a reservation id; it has the same shape as ReservationIdRequestEntity but is a
 * separate type.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class UnitStatusRequestEntity(
    val ReservationId: Long
)

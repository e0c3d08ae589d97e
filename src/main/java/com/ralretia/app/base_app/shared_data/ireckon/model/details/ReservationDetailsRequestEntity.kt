/*
 * Holds a reservation id and its data filters; the filters default to a new
 * ReservationDetailsFilterEntity when omitted.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class ReservationDetailsRequestEntity(
    val ReservationId: Long,
    val DataFilters: ReservationDetailsFilterEntity = ReservationDetailsFilterEntity()
)

/*
 * Wraps the list of services that belong to a reservation.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceDataEntity(
    val services: List<ReservationServiceEntity>,
)

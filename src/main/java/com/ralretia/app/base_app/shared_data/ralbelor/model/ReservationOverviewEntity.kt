/*
 * Bundles reservations under a booking code with its source system, a booker flag and a nullable
 * iReckonUReservationId.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationOverviewEntity (
    val sourceSystem: String,
    val iReckonUReservationId: Long?,
    val bookingCode: String,
    val reservations: List<ReservationEntity>,
    val isBooker: Boolean
)

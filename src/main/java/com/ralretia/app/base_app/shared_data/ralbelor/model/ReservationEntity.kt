/*
 * Describes a reservation by hotel, arrival and departure strings, adult count and roles; its ID,
 * code and status may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationEntity(
    val iReckonUReservationId: Long?,
    val reservationCode: String?,
    val hotelCode: String,
    val arrival: String,
    val departure: String,
    val adults: Int,
    val roles: List<String>,
    val status: String?
)

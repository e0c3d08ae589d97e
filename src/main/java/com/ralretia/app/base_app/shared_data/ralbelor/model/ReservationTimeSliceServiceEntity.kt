/*
 * Immutable record of one service: its identifiers, date, count, type and whether it was booked as
 * extra.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationTimeSliceServiceEntity(
    val serviceId: String,
    val serviceCode: String,
    val serviceDate: String,
    val count: Int,
    val bookedAsExtra: Boolean,
    val type: String
)

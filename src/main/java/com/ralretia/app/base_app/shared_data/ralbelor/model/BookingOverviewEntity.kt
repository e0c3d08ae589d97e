/*
 * Immutable wrapper around a list of ReservationOverviewEntity; equality compares the whole list.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class BookingOverviewEntity(
    val bookings: List<ReservationOverviewEntity>
)

/*
 * Room status made of an occupancy flag, a condition string and a maintenance type that may be
 * null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationRoomItemStatusEntity(
    val isOccupied: Boolean,
    val condition: String,
    val maintenanceType: String?
)

/*
 * Wraps a list of room items together with a boolean hasMoreItems flag.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationRoomsEntity(
    val rooms: List<ReservationRoomItemEntity>,
    val hasMoreItems: Boolean
)

/*
 * Describes one room by its number, type reference, optional status and list of attributes.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationRoomItemEntity(
    val roomNumber: String,
    val roomType: ReservationRoomItemTypeEntity,
    val status: ReservationRoomItemStatusEntity?,
    val attributes: List<ReservationRoomItemAttributeEntity>
)

/*
 * Holds a single named attribute attached to a reservation room item.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationRoomItemAttributeEntity(
    val name: String
)

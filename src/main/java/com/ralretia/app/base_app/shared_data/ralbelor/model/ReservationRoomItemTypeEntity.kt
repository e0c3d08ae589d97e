/*
 * Room type reference whose code and id are both nullable, so either may be absent.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationRoomItemTypeEntity(
    val roomTypeCode: String?,
    val roomTypeId: String?
)

/*
 * Pairs a room type id with its code; neither may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsRoomTypeEntity(
    val roomTypeId: String,
    val roomTypeCode: String
)

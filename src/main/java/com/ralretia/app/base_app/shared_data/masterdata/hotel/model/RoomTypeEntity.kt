/*
 * Immutable room-type record of text fields, a Double threshold and an optional AssetEntity image;
 * equality compares all six.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

data class RoomTypeEntity(
    val entryTitle: String,
    val code: String,
    val name: String,
    val description: String,
    val tresholdForVciRoomsRequiredForCheckin: Double,
    val image: AssetEntity?
) {}

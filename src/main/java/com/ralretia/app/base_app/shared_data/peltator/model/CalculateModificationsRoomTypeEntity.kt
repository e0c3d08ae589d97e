/*
 * Holds a room type code with its short and long descriptions.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsRoomTypeEntity(
    val code: String,
    val shortDescription: String,
    val longDescription: String
)

/*
 * Holds an optional curtain direction, code and zone; every field defaults to null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.curtains

data class CurtainsRequestEntity(
    val Direction: CurtainsDirectionEntity? = null,
    val Code: String? = null,
    val Zone: String? = null
)

/*
 * Builds a blinds request; every field defaults to null, so callers may omit any of them.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.blinds

data class BlindsRequestEntity(
    val Direction: BlindsDirectionEntity? = null,
    val Code: String? = null,
    val Zone: String? = null
)

/*
 * Shares the request's Code and Zone but carries a Description instead of a direction; all fields
 * default to null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.blinds

data class BlindsResponseEntity(
    val Description: String? = null,
    val Code: String? = null,
    val Zone: String? = null
)
